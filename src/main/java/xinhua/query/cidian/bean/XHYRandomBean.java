/*
 * Gson fills result from the reply; XHYActivity reads question and answer from each entry to build
 * its list rows.
 */
package xinhua.query.cidian.bean;

/**
 * XieHouYu/Random reply: one xiehouyu.
 */
public class XHYRandomBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
