package app.config;

import com.lib.common.base.BaseApplication;
import com.to.base.common.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The ad configuration a remote config would send (placements, switches, limits), read once from
 * the file shipped in assets, on the first use at start. A missing or broken file reads as empty:
 * no placements, every switch off.
 */
public class ShippedConfig {

    private static final String FILE = "ad_config.json";
    private static JSONObject config;

    public static synchronized JSONObject get() {
        // The file is read once. A failed read also caches the empty object, so the file is not
        // tried again.
        if (config == null) {
            config = read();
        }
        return config;
    }

    private static JSONObject read() {
        try (InputStream in = BaseApplication.getInstance().getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded only once all are in. A UTF-8 character split across two buffers
            // therefore stays whole.
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            AdLog.e("ToSdk", "ShippedConfig", FILE, e);
            return new JSONObject();
        }
    }
}
