// Stand-in for the preference inflater: builds the preference tree of an XML resource, each tag
// naming a class of androidx.preference.
package w0;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;

public class e_2 {
    public final Context context;

    public e_2(Context context, androidx.preference.e_2 manager) {
        this.context = context;
    }

    // inflate: the tags go under root, or the top tag is returned where root is null
    public Preference c(XmlPullParser parser, PreferenceGroup root) {
        ArrayDeque<Preference> open = new ArrayDeque<>();
        Preference top = root;
        if (root != null) {
            open.push(root);
        }
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    Preference preference = (Preference) Class.forName("androidx.preference." + parser.getName())
                            .getConstructor(Context.class, AttributeSet.class)
                            .newInstance(context, Xml.asAttributeSet(parser));
                    if (top == null) {
                        top = preference;
                    } else {
                        ((PreferenceGroup) open.peek()).children.add(preference);
                    }
                    open.push(preference);
                } else if (type == XmlPullParser.END_TAG) {
                    open.pop();
                }
            }
        } catch (Exception e) {
            throw new InflateException("Cannot inflate the preferences: " + e);
        }
        return top;
    }
}
