package app.im.publish;

public final class CloseConnectionRunnable implements Runnable {
    public final ImConnection connection;

    public CloseConnectionRunnable(ImConnection imConnection) {
        this.connection = imConnection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Exceptions are printed and not rethrown; with a null client, run does nothing.
        try {
            py.e_2 client = this.connection.client;
            if (client != null) {
                org.eclipse.paho.client.mqttv3.logging.Logger logger = py.e_2.k;
                String className = py.e_2.j;
                logger.fine(className, "close", "113");
                client.c.a();
                logger.fine(className, "close", "114");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
