package common;

public class WLM_Enum {

    /**
     * How the order reaches the customer. The lower-case names are used as they are in switch
     * labels, and toString() is sent as the delivery_option extra.
     */
    public enum DeliveryOption {
        delivery, collection, dinein
    }
}
