package com.base.net;

/** Holds the app's {@link NetClient}: set at start by App.initNet, built from the endpoint setting if it was not. */
public final class NetConfigHolder {
    public static final Companion Companion = new Companion();

    private static volatile NetClient client;

    private NetConfigHolder() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void setClient(NetClient value) {
            client = value;
        }

        public NetClient getClient() {
            NetClient current = client;
            if (current == null) {
                synchronized (NetConfigHolder.class) {
                    current = client;
                    if (current == null) {
                        current = NetClient.Builder.INSTANCE.build();
                        client = current;
                    }
                }
            }
            return current;
        }
    }
}
