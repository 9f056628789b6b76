/*
 * Reuses XHYRandomBean.ResultBean for each entry, so search matches and random picks share one
 * question-and-answer shape.
 */
package xinhua.query.cidian.bean;

import java.util.List;

/**
 * XieHouYu/Search reply: every match.
 */
public class XHYListBean {
    private List<XHYRandomBean.ResultBean> result;

    public List<XHYRandomBean.ResultBean> getResult() {
        return result;
    }
}
