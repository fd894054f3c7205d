/*
 * Downloads a JSON list of records over HTTP with Volley, turns every audio attachment into a
 * Ringtone, and shows them in a ListView whose adapter is filtered by the search box. The parsed
 * list lives in a static field, so it outlasts the view: the request is sent only while that list
 * is empty, and otherwise the stored entries are rebound at once. The queue is created in
 * onCreateView and torn down in onDestroyView.
 */
package com.zalvavik.ringtones.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalvavik.ringtones.R;
import com.zalvavik.ringtones.adapters.AdapterListRingstones;
import com.zalvavik.ringtones.items.Ringtone;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private RequestQueue request;
   static EditText search;
   private static AdapterListRingstones adapterListRingstones;
   /**
    * Static and shared across instances. The response callback appends to it, and later views
    * reuse it instead of fetching again.
    */
   public static ArrayList<Ringtone> listRing = new ArrayList<>();
   static String endpoint = "https://api.airtable.com/v0/YOUR_AIRTABLE_BASE_ID/Ringtones?api_key=YOUR_AIRTABLE_API_KEY";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        ListView listView = root.findViewById(R.id.lista);
        request = Volley.newRequestQueue(getContext());
        search = root.findViewById(R.id.editTextTextPersonName);
        // The body is expected to be an object with a "records" array, where each record's
        // "fields" object holds an "audio" array of attachment objects. No error listener is
        // passed.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, endpoint, new Response.Listener < String > () {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray records = object.getJSONArray("records");
                    for(int i=0; i<records.length(); i++){
                        JSONObject record = records.getJSONObject(i);
                        JSONObject fields = record.getJSONObject("fields");

                        JSONArray audio = fields.getJSONArray("audio");
                        // Each record can yield several ringtones. For example, two records with 3
                        // and 1 attachments add 4 entries.
                        for(int j=0; j<audio.length(); j++){

                            JSONObject array5 = audio.getJSONObject(j);
                            String id = array5.getString("id");
                            String name = array5.getString("filename");
                            String path = array5.getString("url");
                            String size = array5.getString("size");
                            String type = array5.getString("type");
                            // The constructor takes size before url, so path is passed fourth.
                            listRing.add(new Ringtone(id,name,size,path,type));
                            adapterListRingstones = new AdapterListRingstones(getContext(),listRing);
                            listView.setAdapter(adapterListRingstones);
                        }
                    }
                } catch (Exception e){
                }




            }
        }, null);
        // An empty list means no earlier response has been stored, so the request is queued.
        // Otherwise the stored entries are shown without any network call.
        if (listRing.isEmpty()){
            request.add(stringRequest);
        } else {
            adapterListRingstones = new AdapterListRingstones(getContext(),listRing);
            listView.setAdapter(adapterListRingstones);
        }

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text1, int start, int before, int count) {
                try{

                    // If text is typed before the first response sets the adapter, the exception
                    // is swallowed and no filtering happens.
                    adapterListRingstones.getFilter().filter(text1);

                }catch (Exception e){
                }

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The predicate accepts every request, so all pending ones are cancelled and their
        // listeners are not called after the view is gone. stop then halts the queue's
        // dispatchers.
        request.cancelAll(r -> true);
        request.stop();
    }
}
