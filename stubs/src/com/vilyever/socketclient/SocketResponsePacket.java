// Stand-in for com.vilyever.socketclient (SocketResponsePacket): one chunk of data received from the server, decoded as text.
package com.vilyever.socketclient;

public class SocketResponsePacket {
    private final String message;

    SocketResponsePacket(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
