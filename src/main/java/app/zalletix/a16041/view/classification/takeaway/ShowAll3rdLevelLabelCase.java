/*
 * A ThirdLevelList named 全部, with a null id.
 */
package app.zalletix.a16041.view.classification.takeaway;

import app.zalletix.a16041.model.javabean.productList.GoodsClassBean;

class ShowAll3rdLevelLabelCase extends GoodsClassBean.ThirdLevelList {

    @Override
    public String getThirdLevelName() {
        return "全部";
    }
}
