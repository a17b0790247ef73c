/*
 * One order row: the product id, name, price and status text, with type choosing how it is
 * displayed.
 */
package com.drarovik.main.chaosw.mvp.model;

/**
 * An order; its type picks its delegate.
 */
public class Order {

    public String type;
    public String product_id;
    public String name;
    public String price;
    public String status_name;
}
