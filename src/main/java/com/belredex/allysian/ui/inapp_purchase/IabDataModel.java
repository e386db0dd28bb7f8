package com.belredex.allysian.ui.inapp_purchase;

/**
 * What the store knows of one product for sale: its id, title, description and price text.
 */
public class IabDataModel {

    private String productId;
    private String title;
    private String description;
    private String price;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "IabDataModel{" + productId + ", " + title + ", " + price + "}";
    }
}
