/*
 * Shows a name-entry screen that is filled in from the launching intent's "name" extra. When the
 * button is pressed, it sends the typed text back to the caller as "newName" with RESULT_OK and
 * then closes.
 */
package com.sollelix.piggydropLITE;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class HighscoreSettings extends Activity {
	private String name = "";
	
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.popup_example);
        
        Intent i = getIntent();
        name = i.getStringExtra("name");
        
        final EditText eText = (EditText) findViewById(R.id.EditText01);
        // getStringExtra returns null when the caller sent no name, so the field is only filled in
        // when a name exists.
        if(name != null) eText.setText(name);
        
        final Button button = (Button) findViewById(R.id.Button01);
        button.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v)
            {
                name = eText.getText().toString();
                Intent resIntent = new Intent();
                
                resIntent.putExtra("newName", name);
                
                // The caller only gets this result if it started the screen with
                // startActivityForResult.
                setResult(RESULT_OK, resIntent);
                finish();
            }
        });       
    }

}
