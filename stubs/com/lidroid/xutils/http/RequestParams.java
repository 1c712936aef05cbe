/*
 * Replacement for the xUtils HTTP library, which no registry serves: form fields and files of a POST.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> fields = new LinkedHashMap<String, String>();
    private final Map<String, File> files = new LinkedHashMap<String, File>();

    public void addBodyParameter(String name, String value) {
        fields.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    public Map<String, String> fieldsView() {
        return fields;
    }

    public Map<String, File> filesView() {
        return files;
    }
}
