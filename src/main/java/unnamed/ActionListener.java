/*
 * Callback interface: onAction receives one jp value each time it is invoked.
 */
package unnamed;

public interface ActionListener {
    void onAction(jp action);
}
