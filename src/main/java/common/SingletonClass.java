package common;

/**
 * Process-wide state of the current order. It is not saved, so after a process restart the values
 * are back to their defaults.
 */
public class SingletonClass {

    private static final SingletonClass instance = new SingletonClass();

    /**
     * Store code for the {wcode} path of the API calls. Retrofit rejects a null path value and the
     * first calls run before any outlet is chosen, so it starts as the default store code.
     */
    public String defStoreCode = "default";

    /** Switches on it have no null branch; a new order starts as dine-in. */
    public WLM_Enum.DeliveryOption deliveryOption = WLM_Enum.DeliveryOption.dinein;

    /** Chosen table or delivery/collection point; "" while none is chosen. */
    public String tableNo = "";

    public static SingletonClass getInstance() {
        return instance;
    }
}
