// Stand-in: the search client's Index (Algolia 2.x, not served) with its search task; hits reach the listener on the main thread.
package c.c.a.a;

import android.os.AsyncTask;

import org.json.JSONObject;

public class f_2 {

    final c.c.a.a.a_2 client;
    final String name;

    public f_2(c.c.a.a.a_2 client, String name) {
        this.client = client;
        this.name = name;
    }

    /** Searches in the background and hands the answer to the params' listener. */
    public class a_2 extends AsyncTask<i_2, Void, JSONObject> {

        private i_2 params;

        public a_2(Object unused) {
        }

        @Override
        protected JSONObject doInBackground(i_2... all) {
            params = all[0];
            return client.search(name, params.query);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            params.listener.a(f_2.this, params.query, result);
        }
    }
}
