// Stand-in for Decoder (BASE64Encoder): encodes bytes as standard Base64 text.
package Decoder;

import android.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
