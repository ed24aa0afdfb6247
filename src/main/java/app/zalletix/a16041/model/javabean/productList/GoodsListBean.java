/*
 * One page of goods: total counts all matches, while goodsList holds only this page.
 * TakeAwayActivity requests more pages while it shows fewer rows than total.
 */
package app.zalletix.a16041.model.javabean.productList;

import java.util.List;

public class GoodsListBean {

    private int total;
    private List<Goods> goodsList;

    public int getTotal() {
        return total;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public static class Goods {

        private String goodsName;
        private String price;

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }
    }
}
