/*
 * Gson maps the lookup reply's result object onto ResultBean by reflection. Its fields name,
 * spell, content, derivation and samples must keep the reply's key names to be filled. Any key
 * absent from the reply leaves its field null.
 */
package xinhua.query.cidian.bean;

/**
 * ChengYu/LookUp reply: one idiom in full.
 */
public class CiHaiRandomBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String spell;
        private String content;
        private String derivation;
        private String samples;

        public String getName() {
            return name;
        }

        public String getSpell() {
            return spell;
        }

        public String getContent() {
            return content;
        }

        public String getDerivation() {
            return derivation;
        }

        public String getSamples() {
            return samples;
        }
    }
}
