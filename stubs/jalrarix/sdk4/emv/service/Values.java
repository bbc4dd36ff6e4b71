// Stand-in for the terminal's EMV kernel service, which can't be had here: the values that one of
// its stores keeps, by name.
package jalrarix.sdk4.emv.service;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

final class Values {

    private final Properties values = new Properties();

    /** Keeps a value, or forgets it when it is null; always status 0. */
    int set(String name, Object value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.setProperty(name, value.toString());
        }
        return 0;
    }

    String text(String name) {
        return values.getProperty(name);
    }

    /** A number that was never set reads as 0. */
    long number(String name) {
        String value = values.getProperty(name);
        return value == null ? 0 : Long.parseLong(value);
    }

    /** Every value in one block: the lines of a properties file, in UTF-8. */
    byte[] toByteArray() {
        StringWriter out = new StringWriter();
        try {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Replaces every value from a block that toByteArray wrote: status 0, or -1 if it can't be read. */
    int parseByteArray(byte[] data) {
        Properties parsed = new Properties();
        try {
            parsed.load(new StringReader(new String(data, StandardCharsets.UTF_8)));
        } catch (IOException | IllegalArgumentException e) {
            return -1;
        }
        values.clear();
        values.putAll(parsed);
        return 0;
    }

    /** One "name: value" line a value, sorted by name. */
    String print() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Object, Object> entry : new TreeMap<>(values).entrySet()) {
            text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        return text.toString();
    }
}
