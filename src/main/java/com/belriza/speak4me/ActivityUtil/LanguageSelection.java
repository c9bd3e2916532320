/*
 * Lets the user pick one language and returns it to the caller as a result. The full language list
 * is copied into a working list that the adapter displays; a search from the keyboard rebuilds
 * that list from AvailableLanguages with the matching names, and the close icon restores the full
 * list. Picking a row returns its name and code with RESULT_OK, and back returns RESULT_CANCELED,
 * so callers must start this screen with startActivityForResult.
 */
package com.belriza.speak4me.ActivityUtil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belriza.speak4me.AdapterUtil.LanguageSelectionAdapter;
import com.belriza.speak4me.ArrayUtil.LanguagesArray;
import com.belriza.speak4me.ConfigUtil.Config;
import com.belriza.speak4me.R;
import com.belriza.speak4me.Utility.AvailableLanguages;
import com.belriza.speak4me.Utility.Utility;

import java.util.ArrayList;

@SuppressWarnings("all")
public class LanguageSelection extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener,TextWatcher,TextView.OnEditorActionListener {
    private ImageView back_icon, imgClose;
    private TextView menu_Text;
    private ListView language_Listview;
    private LanguageSelectionAdapter languageSelectionAdapter;
    /**
     * The adapter shares this list object, so the search and reset paths clear and refill it in
     * place and then call notifyDataSetChanged; replacing the list with a new one would leave the
     * adapter showing the old one.
     */
    private ArrayList<LanguagesArray> languagesArrays = new ArrayList<>();
    private EditText editSearch;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        initUI();
        initAD();
    }


    private void initUI() {
        mAdView = (AdView) findViewById(R.id.adView);
        back_icon = (ImageView) findViewById(R.id.back_icon);
        imgClose = (ImageView) findViewById(R.id.img_close);
        menu_Text = (TextView) findViewById(R.id.menu_Text);
        back_icon.setVisibility(View.VISIBLE);
        menu_Text.setText(Config.MenuText.LANGUAGE_SELECTION);
        editSearch = (EditText) findViewById(R.id.edit_search);

        languagesArrays.addAll(AvailableLanguages.getLanguagesArrays());

        language_Listview = (ListView) findViewById(R.id.language_Listview);
        languageSelectionAdapter = new LanguageSelectionAdapter(LanguageSelection.this, languagesArrays);
        language_Listview.setAdapter(languageSelectionAdapter);
        back_icon.setOnClickListener(this);
        language_Listview.setOnItemClickListener(this);
        imgClose.setOnClickListener(this);
        editSearch.setOnEditorActionListener(this);
        editSearch.addTextChangedListener(this);
    }

    private void initAD() {
        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);
    }


    @Override
    public void onClick(View v) {
        if(v == back_icon) {
            setResult(RESULT_CANCELED);
            finish();
        }
        if(v == imgClose){
            imgClose.setVisibility(View.GONE);
            // Clearing the field fires onTextChanged with empty text, which leaves the close icon
            // hidden after the line above hides it.
            editSearch.setText(null);
            languagesArrays.clear();
            languagesArrays.addAll(AvailableLanguages.getLanguagesArrays());
            languageSelectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra(Config.IntentValue.LANGUAGE_NAME, languagesArrays.get(position).getLanguageName());
        intent.putExtra(Config.IntentValue.LANGUAGE_CODE, languagesArrays.get(position).getLanguageCode());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon is only ever made visible here, once the text is not empty; hiding it is left
        // to the close click.
        if(!Utility.isEmpty(s.toString())){
            imgClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Filtering runs only when the keyboard's search action is pressed, not on every keystroke;
     * returning true tells the editor that the action was consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(v.getText().toString());
            handled = true;
        }
        return handled;
    }
    /**
     * Matching ignores case and looks for the text anywhere in the name, so "span" keeps
     * "Spanish". An empty search matches every name, because every string contains the empty
     * string, and so it brings back the full list.
     */
    private void performSearch(String searchText){
        Utility.Logger("Search Text", searchText);
        languagesArrays.clear();
        for (int i = 0; i < (AvailableLanguages.getLanguagesArrays().size()); i++) {
            LanguagesArray languagesArray = AvailableLanguages.getLanguagesArrays().get(i);
            if(languagesArray.getLanguageName().toLowerCase().contains(searchText.toLowerCase())){
                languagesArrays.add(languagesArray);
            }
        }
        languageSelectionAdapter.notifyDataSetChanged();
    }

}
