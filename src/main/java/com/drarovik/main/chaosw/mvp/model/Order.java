package com.drarovik.main.chaosw.mvp.model;

/**
 * An order of the user: type "course" or "question" picks its delegate; status stays "unpaid".
 */
public class Order {

    private String id;
    private String type;
    private String product_id;
    private String name;
    private String price;
    private String status;
    private String status_name;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }
}
