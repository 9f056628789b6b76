/*
 * Gson fills the private fields by reflection, so field names must match the reply's keys. Each
 * result entry carries an id and the name that the list rows show.
 */
package xinhua.query.cidian.bean;

import java.util.List;

/**
 * ChengYu/Search reply: all matches in total, one page of them in result.
 */
public class CiHaiListBean {
    private int total;
    private List<ResultBean> result;

    public int getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
