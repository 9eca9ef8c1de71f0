/*
 * Callback for an apply flow, receiving a message, a confirmation or a possibly null integer
 * choice.
 */
package family.home.ui;

public interface ApplyCallback {

    void onMessage(String message);

    void onConfirm();

    void onChoice(Integer choice);
    
}
