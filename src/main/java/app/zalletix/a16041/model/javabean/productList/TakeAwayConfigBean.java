/*
 * Body of the takeaway goods request. ApiService.post serializes the whole object with JsonParser,
 * so these field names and types form what is sent. There are only setters; the values are read
 * solely through that serialization.
 */
package app.zalletix.a16041.model.javabean.productList;

public class TakeAwayConfigBean {

    private String customerId;
    private int orderType;
    private int orderTypeIndex;
    private String jsonItemCategoryId;
    private int pageIndex;
    private int pageSize;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeIndex(int orderTypeIndex) {
        this.orderTypeIndex = orderTypeIndex;
    }

    public void setJsonItemCategoryId(String jsonItemCategoryId) {
        this.jsonItemCategoryId = jsonItemCategoryId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
