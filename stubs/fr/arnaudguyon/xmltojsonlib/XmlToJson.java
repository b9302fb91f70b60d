// Stand-in for the XmlToJson library (fr.arnaudguyon.xmltojsonlib): XML text to JSON text. Each
// element becomes an object whose keys are its attributes and child elements (children repeated
// under one name become an array, text beside attributes or children goes under "content"); an
// element holding only text becomes that string.
package fr.arnaudguyon.xmltojsonlib;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

public class XmlToJson {
    private final JSONObject json;

    private XmlToJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Builder {
        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        public XmlToJson build() {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(xml));
                parser.nextTag();
                JSONObject json = new JSONObject();
                json.put(parser.getName(), readElement(parser));
                return new XmlToJson(json);
            } catch (XmlPullParserException | IOException | JSONException e) {
                throw new IllegalArgumentException("Not well-formed XML", e);
            }
        }

        // Reads from the element's start tag to its end tag.
        private static Object readElement(XmlPullParser parser)
                throws XmlPullParserException, IOException, JSONException {
            JSONObject object = new JSONObject();
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            StringBuilder text = new StringBuilder();
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    Object child = readElement(parser);
                    Object existing = object.opt(name);
                    if (existing == null) {
                        object.put(name, child);
                    } else if (existing instanceof JSONArray) {
                        ((JSONArray) existing).put(child);
                    } else {
                        object.put(name, new JSONArray().put(existing).put(child));
                    }
                } else if (parser.getEventType() == XmlPullParser.TEXT) {
                    text.append(parser.getText());
                }
            }
            String content = text.toString().trim();
            if (object.length() == 0) {
                return content;
            }
            if (!content.isEmpty()) {
                object.put("content", content);
            }
            return object;
        }
    }
}
