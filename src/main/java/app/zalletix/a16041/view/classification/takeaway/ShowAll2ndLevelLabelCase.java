/*
 * A SecondLevelList named 全部, with a null id and no third levels.
 */
package app.zalletix.a16041.view.classification.takeaway;

import app.zalletix.a16041.model.javabean.productList.GoodsClassBean;

class ShowAll2ndLevelLabelCase extends GoodsClassBean.SecondLevelList {

    @Override
    public String getSecondLevelName() {
        return "全部";
    }
}
