/*
 * Shows the app's usage help: five string resources become rows of a list through
 * InstructionAdapter, and a fixed English guide text fills a separate text view. The shared header
 * bar is set to the instruction title with its back icon visible, and tapping that icon closes the
 * screen.
 */
package com.belriza.speak4me.ActivityUtil;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belriza.speak4me.AdapterUtil.InstructionAdapter;
import com.belriza.speak4me.ConfigUtil.Config;
import com.belriza.speak4me.R;
import com.belriza.speak4me.TextviewUtil.UbuntuRegularTextview;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class Instructions extends AppCompatActivity implements View.OnClickListener {
    ImageView back_icon;
    TextView menu_Text;
    private UbuntuRegularTextview txt_guide;
    /**
     * Filled once in initUI and handed to the adapter, so the list shows these rows in the order
     * they are added.
     */
    private ArrayList<String> stringArrayList = new ArrayList<>();
    HtmlTextView htmlTextView;
    private ListView listviewInstructions;
    private InstructionAdapter instructionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        initUI();
    }

    private void initUI() {
        // The five rows come from the string resources named first to fifth, in that order; adding
        // a row means adding a resource and another add call here.
        stringArrayList.add(getResources().getString(R.string.first));
        stringArrayList.add(getResources().getString(R.string.second));
        stringArrayList.add(getResources().getString(R.string.third));
        stringArrayList.add(getResources().getString(R.string.fourth));
        stringArrayList.add(getResources().getString(R.string.fifth));

        listviewInstructions = (ListView)findViewById(R.id.listview_instructions);
        // The adapter gets this same list object, so any later change to stringArrayList would
        // need notifyDataSetChanged to show up.
        instructionAdapter = new InstructionAdapter(Instructions.this, stringArrayList);
        listviewInstructions.setAdapter(instructionAdapter);

        back_icon = (ImageView) findViewById(R.id.back_icon);
        menu_Text = (TextView) findViewById(R.id.menu_Text);
        // The back icon belongs to the shared header layout and is made visible here, because this
        // screen has somewhere to go back to.
        back_icon.setVisibility(View.VISIBLE);
        menu_Text.setText(Config.MenuText.INSTRUCTION_TEXT);
        back_icon.setOnClickListener(this);
        txt_guide = (UbuntuRegularTextview) findViewById(R.id.txt_guide);
        // The guide text is written in code and not taken from resources, so it is not translated
        // with the other strings.
        txt_guide.setText(
                "App Guide\n" +
                        "\n" +
                        "The SPEAK FOR ME App was designed to help break through language barriers. We offer voice and text translation of more than 90 languages.\n" +
                        "\n" +
                        "\n" +
                        "1.  SET YOUR LANGUAGE\n" +
                        "\n" +
                        "On the bottom of the app you will see FROM and TO. Push FROM and set the language you want to translate. Once that is set, push TO and select the language you would like to receive the translation. For example, if you speak English and want to translate a phrase into Spanish, input English under the FROM microphone, and Spanish under the TO microphone.\n" +
                        "\n" +
                        "\n" +
                        "2. VERBAL TRANSLATION\n" +
                        "\n" +
                        "You can speak directly into the SPEAK FOR ME App by holding the FROM Microphone. Hold the microphone and begin speaking when the App prompts you to do so. Release your finger once you are finished and the app will provide both a written and audible translation.\n" +
                        "\n" +
                        "\n" +
                        "3. TEXT TRANSLATION\n" +
                        "\n" +
                        "If you prefer to type a word or phrase for translation, type in the box and push the writing symbol (next to the volume symbol) and both a written and audible translation will be provided."
        );
    }


    /**
     * Only the back icon is registered with this listener, so every click that arrives here comes
     * from it; the reference check keeps other views from closing the screen if they are added
     * later.
     */
    @Override
    public void onClick(View v) {
        if(v == back_icon) {
            finish();
        }
    }
}
