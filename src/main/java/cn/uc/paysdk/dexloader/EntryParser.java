/*
 * Walks entry.xml once with a pull parser and looks only at start tags. An entry tag sets the
 * version and required megabytes, and each jar adds a JarInfo under its core name. Each command
 * maps to the core of the latest jar seen, so a command must come after its jar. State builds up
 * in the instance, so parse runs before the getters, which return the stored maps themselves.
 * Parsing a second file on the same object merges into the same maps.
 */
package cn.uc.paysdk.dexloader;

import android.util.Xml;

import cn.uc.paysdk.face.Commands;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * entry.xml解析 <br>
 * &lt;entry version="版本" required="释放jar所需MB"&gt;
 * &lt;jar core="core名称" name="jar包名" entry="入口类"&gt;&lt;command name="命令"/&gt;&lt;/jar&gt;
 * &lt;/entry&gt;
 */
public class EntryParser {

    /**
     * jar包的base信息
     */
    public static class JarInfo {
        public String jarName;
        public String entryClass;
    }

    private String version;

    private int requiredMb;

    private final HashMap<Commands, String> commandJarMap = new HashMap<Commands, String>();

    /**
     * Keeps insertion order, so iteration follows the jar order in the file; a repeated core name
     * overwrites its earlier JarInfo but keeps its first position.
     */
    private final LinkedHashMap<String, JarInfo> jarInfoMap = new LinkedHashMap<String, JarInfo>();

    public void parse(String path) throws IOException, XmlPullParserException {
        InputStream is = new FileInputStream(path);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            String coreName = null;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("entry".equals(tag)) {
                    this.version = parser.getAttributeValue(null, "version");
                    // A missing or non-numeric required attribute throws NumberFormatException and
                    // ends the parse.
                    this.requiredMb = Integer.parseInt(parser.getAttributeValue(null, "required"));
                } else if ("jar".equals(tag)) {
                    coreName = parser.getAttributeValue(null, "core");
                    JarInfo jarInfo = new JarInfo();
                    jarInfo.jarName = parser.getAttributeValue(null, "name");
                    jarInfo.entryClass = parser.getAttributeValue(null, "entry");
                    this.jarInfoMap.put(coreName, jarInfo);
                } else if ("command".equals(tag)) {
                    // valueOf throws IllegalArgumentException for a name that is not a Commands
                    // constant, here anything but PAY; a command before any jar maps to a null
                    // core.
                    this.commandJarMap.put(Commands.valueOf(parser.getAttributeValue(null, "name")), coreName);
                }
            }
        } finally {
            is.close();
        }
    }

    public String getVersion() {
        return this.version;
    }

    public int getRequiredMb() {
        return this.requiredMb;
    }

    public HashMap<Commands, String> getCommandJarMap() {
        return this.commandJarMap;
    }

    public LinkedHashMap<String, JarInfo> getJarInfoMap() {
        return this.jarInfoMap;
    }
}
