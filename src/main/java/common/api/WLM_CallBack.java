/*
 * Delivers an API call's result string, or an error string when the call fails.
 */
package common.api;

public interface WLM_CallBack {
    void onComplete(String result, String error);

}
