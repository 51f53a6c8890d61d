// Stand-in platform server: start-up settings (APP_INIT), the placeholder image and downloadable files.
package platform;

import java.util.Arrays;

public class AppApi {
    static void register(PlatformServer s) {
        s.api("APP_INIT", req -> s.seed.get("app"));
        // 所有图片都是同一张空白占位图
        s.page("img", (req, ex) -> {
            try (java.io.InputStream in = AppApi.class.getResourceAsStream("/blank.png")) {
                PlatformServer.send(ex, 200, "image/png", PlatformServer.readAll(in));
            }
        });
        // 下载：file/NAME 给出 files/ 下构建出的文件（皮肤包），或 seed 里 files 列出的文件，内容为按名字生成的字节
        s.page("file", (req, ex) -> {
            String name = req.tail;
            try (java.io.InputStream in = AppApi.class.getResourceAsStream("/files/" + name)) {
                if (in != null) {
                    PlatformServer.send(ex, 200, "application/octet-stream", PlatformServer.readAll(in));
                    return;
                }
            }
            if (!s.seed.getAsJsonObject("files").has(name)) {
                PlatformServer.send(ex, 404, "text/plain", "no such file".getBytes());
                return;
            }
            byte[] bytes = new byte[s.seed.getAsJsonObject("files").get(name).getAsInt()];
            Arrays.fill(bytes, (byte) name.length());
            PlatformServer.send(ex, 200, "application/octet-stream", bytes);
        });
    }
}
