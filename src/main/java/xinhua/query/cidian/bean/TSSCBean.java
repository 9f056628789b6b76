/*
 * Gson maps the reply's result object onto ResultBean by field name. TSSCFragment writes biaoti,
 * zuozhe, neirong and jieshao into four text views, so these names must match the reply's keys
 * exactly.
 */
package xinhua.query.cidian.bean;

/**
 * TangShi/Random and TangShi/Search reply: one poem.
 */
public class TSSCBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String biaoti;
        private String zuozhe;
        private String neirong;
        private String jieshao;

        public String getBiaoti() {
            return biaoti;
        }

        public String getZuozhe() {
            return zuozhe;
        }

        public String getNeirong() {
            return neirong;
        }

        public String getJieshao() {
            return jieshao;
        }
    }
}
