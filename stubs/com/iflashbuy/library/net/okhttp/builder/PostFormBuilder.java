/* Stand-in for the iflashbuy library's PostFormBuilder (com.iflashbuy.library.net.okhttp.builder): a url-encoded form POST, multipart when files are added. */
package com.iflashbuy.library.net.okhttp.builder;

import com.iflashbuy.library.net.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            body = builder.build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (FileInput input : files) {
                String contentType = URLConnection.guessContentTypeFromName(input.filename);
                if (contentType == null) {
                    contentType = "application/octet-stream";
                }
                builder.addFormDataPart(input.name, input.filename, RequestBody.create(MediaType.parse(contentType), input.file));
            }
            body = builder.build();
        }
        Request request = new Request.Builder().url(url).post(body).build();
        return new RequestCall(request, id);
    }

    private static class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
