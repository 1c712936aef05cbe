/*
 * Stand-in for the AMap map service (which can't be had here): the tips for a typed text are the
 * server's cities (the places it knows) whose name holds the text; they come on the UI thread after
 * the request (code 27 when the server can't be reached).
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.City;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    /** An empty text is no request. */
    public void requestInputtips(String text, String city) throws AMapException {
        if (text.isEmpty()) {
            throw new AMapException(1);
        }
        new Thread(() -> {
            List<City> cities = City.all();
            List<Tip> tips = new ArrayList<Tip>();
            for (City known : cities == null ? new ArrayList<City>() : cities) {
                if (known.tcity.contains(text)) {
                    tips.add(new Tip(known.tcity, known.tcity, known.tcode));
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, cities == null ? 27 : 0));
        }).start();
    }
}
