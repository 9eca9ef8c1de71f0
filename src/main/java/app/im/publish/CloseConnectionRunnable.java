/*
 * Runnable that closes the Paho async client behind an ImConnection, if one exists.
 */
package app.im.publish;

public final class CloseConnectionRunnable implements Runnable {
    public final ImConnection connection;

    public CloseConnectionRunnable(ImConnection imConnection) {
        this.connection = imConnection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Either a null wrapper or a null async client means there is nothing to close.
            org.eclipse.paho.client.mqttv3.MqttAsyncClient client = this.connection.getMqttClient() == null ? null : this.connection.getMqttClient().getAsyncClient();
            if (client != null) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
