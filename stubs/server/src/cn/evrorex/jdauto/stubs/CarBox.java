package cn.evrorex.jdauto.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the car box ("和车宝") and its platform: the box each user has bound, with its
 * mileage, position and electronic fence (kept for the Box/* calls in Backend), and the box's own
 * long connection that the fence screen opens. That socket listens on loopback at a free port and
 * reads the JSON objects the app writes back to back ({"type":"bind","uid":..} then
 * {"type":"ping"} heartbeats); it answers each with the car's position as
 * {"type":"location","data":{"N":lat,"E":lng}}-- , the "--" ending the app looks for.
 */
public class CarBox {

    /** One bound box. Position starts where the stand-in device reports it until moved. */
    public static class Box {
        public final String obdsn;
        public final String uid;
        public String carcard;
        public String carname;
        public double milage;
        public double lat = 39.90923;
        public double lng = 116.397428;
        public boolean fenceOn;
        public double fenceLat;
        public double fenceLng;
        public double radius = 100;

        Box(String obdsn, String uid, String carcard, String carname) {
            this.obdsn = obdsn;
            this.uid = uid;
            this.carcard = carcard;
            this.carname = carname;
        }
    }

    /** One open connection and the user it was bound to by its "bind" message. */
    private class Link {
        final Socket socket;
        volatile String uid;

        Link(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(String text) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(text.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            links.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private final Map<String, Box> boxes = new ConcurrentHashMap<>();
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private final ServerSocket server;

    public CarBox() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "CarBox-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (Link link : links) {
            link.close();
        }
    }

    /** Forgets every bound box. */
    public void reset() {
        boxes.clear();
    }

    /** The box bound by this user, or null. */
    public Box box(String uid) {
        return uid == null ? null : boxes.get(uid);
    }

    /** The user holding this box number, or null. */
    public Box byNumber(String obdsn) {
        for (Box box : boxes.values()) {
            if (box.obdsn.equalsIgnoreCase(obdsn)) {
                return box;
            }
        }
        return null;
    }

    public Box bind(String uid, String obdsn, String carcard, String carname) {
        Box box = new Box(obdsn, uid, carcard, carname);
        boxes.put(uid, box);
        return box;
    }

    public void unbind(String uid) {
        boxes.remove(uid);
    }

    /** The car moved: keeps the position and pushes it to the user's open connections. */
    public void moveTo(String uid, double lat, double lng) {
        Box box = boxes.get(uid);
        if (box == null) {
            return;
        }
        box.lat = lat;
        box.lng = lng;
        for (Link link : links) {
            if (uid.equals(link.uid)) {
                link.send(location(box));
            }
        }
    }

    private static String location(Box box) {
        JSONObject data = new JSONObject();
        data.put("N", String.valueOf(box.lat));
        data.put("E", String.valueOf(box.lng));
        data.put("obdsn", box.obdsn);
        JSONObject packet = new JSONObject();
        packet.put("type", "location");
        packet.put("data", data);
        return packet.toJSONString() + "--";
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                final Link link = new Link(socket);
                links.add(link);
                Thread reader = new Thread(() -> readLoop(link), "CarBox-link");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Splits the stream into whole JSON objects by brace depth (outside strings) and answers each. */
    private void readLoop(Link link) {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int depth = 0;
        boolean inString = false;
        boolean escaped = false;
        try {
            InputStream in = link.socket.getInputStream();
            for (int b; (b = in.read()) >= 0; ) {
                if (depth == 0 && b != '{') {
                    continue;
                }
                message.write(b);
                if (inString) {
                    if (escaped) {
                        escaped = false;
                    } else if (b == '\\') {
                        escaped = true;
                    } else if (b == '"') {
                        inString = false;
                    }
                } else if (b == '"') {
                    inString = true;
                } else if (b == '{') {
                    depth++;
                } else if (b == '}' && --depth == 0) {
                    answer(link, new String(message.toByteArray(), StandardCharsets.UTF_8));
                    message.reset();
                }
            }
        } catch (IOException ignored) {
            // connection dropped
        }
        link.close();
    }

    private void answer(Link link, String text) {
        JSONObject message;
        try {
            message = JSON.parseObject(text);
        } catch (RuntimeException e) {
            link.send("{\"type\":\"error\",\"msg\":\"bad message\"}");
            return;
        }
        String type = message.getString("type");
        if ("bind".equals(type)) {
            link.uid = message.getString("uid");
        } else if (!"ping".equals(type)) {
            link.send("{\"type\":\"error\",\"msg\":\"unknown type\"}");
            return;
        }
        Box box = box(link.uid);
        if (box != null) {
            link.send(location(box));
        } else {
            link.send("bind".equals(type) ? "{\"type\":\"bind\",\"code\":0,\"msg\":\"未绑定和车宝\"}" : "{\"type\":\"pong\"}");
        }
    }
}
