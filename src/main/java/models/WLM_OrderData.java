/*
 * Plain holder for one order row: its ids, product name and image, date, total, status and
 * recipient.
 */
package models;

public class WLM_OrderData {
    public String order_id;
    public String product_id;
    public String product_name;
    public String date;
    public String order_total;
    public String order_status;
    public String ship_to;
    public String product_img;
    public String increment_id;
}
