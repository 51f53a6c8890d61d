// Stand-in for the Android Gradle plugin's Jetifier (android.enableJetifier): the served SmartRefreshLayout 2.1.0
// AARs are built on the old support library; this rewrites their class files' android.support names to AndroidX.
// aapt.sh runs it (java stubs/jetifier/Jetifier.java target/classes/com/scwang) after unpacking the AARs.
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Unlike the Android Gradle plugin's Jetifier, which maps the whole support library and also
 * rewrites XML resources and manifests, this stub only touches .class files and only the prefixes
 * listed in MAP; any other android/support name stays as it is.
 */
public class Jetifier {
    // 先写具体的类，再写整包
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path f : files) {
            byte[] in = Files.readAllBytes(f);
            byte[] out = rewrite(in);
            if (out != null) Files.write(f, out);
        }
    }

    // 只改常量池里的 Utf8 项（类名、描述符、签名），其余字节原样照抄；没有要改的返回 null
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());     // magic
        out.writeInt(in.readInt());     // minor, major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] s = new byte[in.readUnsignedShort()];
                    in.readFully(s);
                    String text = new String(s, StandardCharsets.ISO_8859_1);
                    String mapped = text;
                    if (text.contains("android/support/")) {
                        for (String[] m : MAP) mapped = mapped.replace(m[0], m[1]);
                    }
                    if (!mapped.equals(text)) {
                        changed = true;
                        s = mapped.getBytes(StandardCharsets.ISO_8859_1);
                    }
                    out.writeShort(s.length);
                    out.write(s);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                default:
                    throw new IOException("unknown constant tag " + tag);
            }
        }
        if (!changed) return null;
        byte[] rest = new byte[in.available()];
        in.readFully(rest);
        out.write(rest);
        out.flush();
        return bos.toByteArray();
    }
}
