/*
 * Converts a .docx into a standalone HTML file as soon as the object is built. The constructor
 * picks the output path, and readDocx pulls body markup out of the archive's main document part
 * with a pull parser. The constructor then wraps that markup in a UTF-8 page and writes it out.
 * Reading and writing failures are caught separately, so htmlPath is set even when no file could
 * be written.
 */
package com.jallevex.util;

import android.text.TextUtils;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Writes the text of a Word (.docx) document as an HTML file beside it; htmlPath names that file.
 * Paragraphs, line breaks, tabs and tables are kept. Other files get a page saying so.
 */
public class WordUtil {
    public String htmlPath;

    public WordUtil(String docPath) {
        // The page sits next to the source with .html appended, so report.docx becomes
        // report.docx.html.
        File html = new File(docPath + ".html");
        htmlPath = html.getAbsolutePath();
        String body;
        try {
            body = readDocx(docPath);
        } catch (Exception e) {
            body = "<p>无法预览该文档</p>";
        }
        try {
            FileOutputStream out = new FileOutputStream(html);
            // The bytes are UTF-8 to match the meta charset declared in the page head.
            out.write(("<html><head><meta charset=\"utf-8\"/></head><body>" + body + "</body></html>").getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String readDocx(String docPath) throws Exception {
        ZipFile zip = new ZipFile(docPath);
        try {
            ZipEntry entry = zip.getEntry("word/document.xml");
            InputStream in = zip.getInputStream(entry);
            XmlPullParser parser = Xml.newPullParser();
            // Tag names are compared with their "w:" prefix, so namespaces stay unprocessed.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, "UTF-8");
            StringBuilder html = new StringBuilder();
            // Tracks whether the parser is inside a w:t run, since only text there is emitted;
            // whitespace between other tags is dropped.
            boolean inText = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // getName returns null for text events, which the equals calls on string literals
                // tolerate.
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    if ("w:p".equals(name)) {
                        html.append("<p>");
                    } else if ("w:t".equals(name)) {
                        inText = true;
                    } else if ("w:br".equals(name)) {
                        html.append("<br/>");
                    } else if ("w:tab".equals(name)) {
                        html.append("&emsp;");
                    } else if ("w:tbl".equals(name)) {
                        html.append("<table border=\"1\" cellspacing=\"0\">");
                    } else if ("w:tr".equals(name)) {
                        html.append("<tr>");
                    } else if ("w:tc".equals(name)) {
                        html.append("<td>");
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("w:p".equals(name)) {
                        html.append("</p>");
                    } else if ("w:t".equals(name)) {
                        inText = false;
                    } else if ("w:tbl".equals(name)) {
                        html.append("</table>");
                    } else if ("w:tr".equals(name)) {
                        html.append("</tr>");
                    } else if ("w:tc".equals(name)) {
                        html.append("</td>");
                    }
                } else if (event == XmlPullParser.TEXT && inText) {
                    // Text is HTML-escaped so characters like < and & in the document cannot
                    // become markup.
                    html.append(TextUtils.htmlEncode(parser.getText()));
                }
            }
            in.close();
            return html.toString();
        } finally {
            // The archive is closed even when parsing throws, and the exception then reaches the
            // constructor's catch.
            zip.close();
        }
    }
}
