package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Walks an XML stream once and hands every start tag, text and end tag to the subclass with the
 * element path it is at. parsedOk is false when the stream was not well-formed XML.
 */
public abstract class XmlStreamParser {
    private final InputStream stream;
    private boolean ok;

    protected XmlStreamParser(InputStream stream) {
        this.stream = stream;
    }

    public void run() {
        ParserPosition position = new ParserPosition();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, null);
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    position.push(parser.getName());
                    onStartTag(parser, position);
                } else if (event == XmlPullParser.TEXT) {
                    onText(parser, position);
                } else if (event == XmlPullParser.END_TAG) {
                    onEndTag(parser, position);
                    position.pop();
                }
                event = parser.next();
            }
            ok = true;
        } catch (XmlPullParserException | IOException e) {
            ok = false;
        }
        onFinish();
    }

    public boolean parsedOk() {
        return ok;
    }

    protected void onFinish() {
    }

    protected abstract void onStartTag(XmlPullParser parser, ParserPosition position);

    protected abstract void onText(XmlPullParser parser, ParserPosition position);

    protected abstract void onEndTag(XmlPullParser parser, ParserPosition position);
}
