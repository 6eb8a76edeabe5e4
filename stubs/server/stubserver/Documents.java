/*
 * Documents of the stand-in for the state revenue service's API (which can't be had here): the
 * PDFs (cash pass, receipt, fishing permit) written by hand, and the PNG barcode of a digital
 * pass drawn with zxing core; StubServer serves them for the folio a link names. Also the plain
 * placeholder image served where the app loads the state's logo.
 */
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class Documents {

    private Documents() {
    }

    /** A Code 128 barcode of text as a 600x160 PNG. */
    static byte[] barcodePng(String text) throws IOException {
        BitMatrix bars = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 600, 160);
        BufferedImage image = new BufferedImage(bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bars.getWidth(); x++) {
            for (int y = 0; y < bars.getHeight(); y++) {
                image.setRGB(x, y, bars.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The logo's placeholder: a 160x48 PNG, one solid blue rectangle. */
    static byte[] logoPng() throws IOException {
        BufferedImage image = new BufferedImage(160, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1F4E9A));
        g.fillRect(0, 0, 160, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A 240x300 PNG portrait silhouette on a background whose colour comes from name. */
    static byte[] portraitPng(String name) throws IOException {
        BufferedImage image = new BufferedImage(240, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, 240, 300);
        g.setColor(Color.LIGHT_GRAY);
        g.fillOval(70, 50, 100, 110);
        g.fillOval(30, 180, 180, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF written by hand: a title, text lines and, when given, a Code 128 barcode. */
    static byte[] pdf(String title, List<String> lines, String barcode) {
        StringBuilder content = new StringBuilder();
        content.append("BT /F1 18 Tf 50 740 Td (").append(pdfText(title)).append(") Tj ET\n");
        int y = 705;
        for (String line : lines) {
            content.append("BT /F1 11 Tf 50 ").append(y).append(" Td (").append(pdfText(line)).append(") Tj ET\n");
            y -= 18;
        }
        if (barcode != null && !barcode.isEmpty()) {
            BitMatrix bars = new Code128Writer().encode(barcode, BarcodeFormat.CODE_128, 0, 0);
            double module = Math.min(1.5, 500.0 / bars.getWidth());
            int x = 0;
            while (x < bars.getWidth()) {
                if (bars.get(x, 0)) {
                    int start = x;
                    while (x < bars.getWidth() && bars.get(x, 0)) {
                        x++;
                    }
                    content.append(String.format(Locale.US, "%.2f %d %.2f 50 re f\n", 50 + start * module, y - 60, (x - start) * module));
                } else {
                    x++;
                }
            }
            content.append("BT /F1 10 Tf 50 ").append(y - 75).append(" Td (").append(pdfText(barcode)).append(") Tj ET\n");
        }
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                null};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        writeLatin1(out, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            writeLatin1(out, (i + 1) + " 0 obj\n");
            if (objects[i] != null) {
                writeLatin1(out, objects[i] + "\n");
            } else {
                writeLatin1(out, "<< /Length " + stream.length + " >>\nstream\n");
                out.write(stream, 0, stream.length);
                writeLatin1(out, "\nendstream\n");
            }
            writeLatin1(out, "endobj\n");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            tail.append(String.format("%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        writeLatin1(out, tail.toString());
        return out.toByteArray();
    }

    private static String pdfText(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                escaped.append('\\').append(c);
            } else {
                escaped.append(c < 256 ? c : '?');
            }
        }
        return escaped.toString();
    }

    private static void writeLatin1(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
