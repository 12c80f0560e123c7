/*
 * Shows an FAQ list parsed from the bundled raw faq XML, plus a button that starts an email to
 * support. onCreateView binds the views and reads and parses the raw resource into a DOM document.
 * showListview turns each entry element into a map of question, answer, image_url and link,
 * refills the static questionList and attaches a new QuestionAdapter. The dataLoader AsyncTask
 * fetches XML from a URL in the background behind a progress dialog, then calls the same
 * showListview. The field doc is the state both paths share.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Question;

import ZenleNix.View.FragmentPattern;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;
import com.belvarel.addons.mods.minecraftpe.Utils.XMLParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class QuestionFragment extends FragmentPattern {
    // XML node keys
    public static final String KEY_ENTRY = "entry"; // parent node
    /**
     * Child tag names inside each entry, also used as the map keys that QuestionAdapter reads.
     */
    public static final String KEY_QUESTION = "question";
    public static final String KEY_ANSWER = "answer";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_LINK = "link";


    private XMLParser parser = new XMLParser();

    /**
     * Written by loadLocalDataFile or dataLoader and read by showListview; it keeps its previous
     * value, possibly null, when parsing fails.
     */
    private Document doc;
    private ListView list;
    private QuestionAdapter adapter;
    /**
     * Static, so one list is shared across fragment instances; the adapter wraps this same object,
     * and showListview clears it before refilling.
     */
    public static ArrayList<HashMap<String, String>> questionList = new ArrayList<HashMap<String, String>>();

    private ProgressDialog mProgressDialog;

    /**
     * A single task instance; an AsyncTask can execute only once, and the dialog's cancel listener
     * cancels it through this field.
     */
    final dataLoader questionLoader = new dataLoader();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class dataLoader extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is built only when none exists. The back button cancels both the dialog
            // and the task, while touches outside the dialog are ignored.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.setMessage(getString(R.string.misc_loading_message));
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        questionLoader.cancel(true);
                    }
                });

            }
            mProgressDialog.show();

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The first progress update switches the dialog from an indeterminate spinner to a
            // 0–100 bar set to values[0].
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(values[0]);
        }

        @Override
        protected String doInBackground(String... Url) {
            // When offline, or when the fetch or parse fails, doc keeps its earlier value and the
            // list is rebuilt from that.
            if (Utils.isOnline(getActivity())) {
                try {
                    String xml = parser.getXmlFromUrl(Url[0]); // getting XML
                    doc = parser.getDomElement(xml); // getting DOM element
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The dismiss is guarded because it throws IllegalArgumentException if the
                // dialog's window is already detached. The finally block nulls the field, so the
                // next onPreExecute builds a fresh dialog.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                mProgressDialog = null;
            }
            showListview();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_questions, container,
                false);
        ButterKnife.bind(this, mainView);

        list = mainView.findViewById(R.id.question_list);

        // The local file is read and parsed on the main thread before the view is returned.
        loadLocalDataFile();

        //setup title
        ((MainActivity) getContext()).setBackIcon();
        return mainView;
    }

    protected void loadLocalDataFile() {
        try {
            InputStream is = getResources().openRawResource(R.raw.faq);
            int size;
            // The bytes are decoded once at the end, so a character split across two reads stays whole.
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            try
            {
                // Reads up to 1024 bytes per pass until read returns -1. An IOException keeps the
                // bytes read so far, and the stream is still closed in the finally block.
                while ((size = is.read(chunk)) >= 0)
                {
                    buf.write(chunk, 0, size);
                }
            }
            catch (IOException e)
            {
            }
            finally
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                }
            }
            // If decoding or parsing throws, the error is printed and showListview still runs with
            // the old doc.
            String xml = buf.toString("UTF-8");
            doc = parser.getDomElement(xml); // getting DOM element
        } catch (Exception e) {
            e.printStackTrace();
        }

        showListview();

    }

    public void showListview() {
        // Clearing first stops a repeated call from adding every entry a second time.
        questionList.clear();
        try { // filling data in listview
            // A null doc throws here; the exception is caught below, so no new adapter is set.
            NodeList nl = doc.getElementsByTagName(KEY_ENTRY);
            for (int i = 0; i < nl.getLength(); i++) { // creating new HashMap

                HashMap<String, String> map = new HashMap<String, String>();
                Element e = (Element) nl.item(i); // adding each child node to
                // HashMap key => value
                map.put(KEY_QUESTION,
                        parser.getValue(e, KEY_QUESTION));
                map.put(KEY_ANSWER,
                        parser.getValue(e, KEY_ANSWER));
                map.put(KEY_IMAGE_URL, parser.getValue(e, KEY_IMAGE_URL));
                map.put(KEY_LINK, parser.getValue(e, KEY_LINK));

                questionList.add(map); // adding the HashMap to ArrayList
            }
            // Getting adapter by passing xml data ArrayList
            adapter = new QuestionAdapter(getActivity(), questionList);
            // Each call attaches a fresh adapter that wraps the shared static list.
            list.setAdapter(adapter);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fab_question)
    public void onClick(View view) {
        // Passes a fixed recipient and the chooser title, subject and body from string resources
        // to Utils.sendEmail.
        Utils.sendEmail(getActivity(),new String[]{"support@app.example"},getString(R.string.question_email_dialog),getString(R.string.question_email_subject),getString(R.string.question_email_content));
    }
}
