/*
 * Shows a two-field form for a name and an email. Each field is filled in from the launching
 * intent's "name" and "email" extras when they are present. When the button is pressed, both
 * values go back as "newName" and "newEMail" with RESULT_OK, and the screen finishes.
 */
package com.sollelix.piggydropLITE;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class ScoreLoopSettings extends Activity {
	private String name = "";
	private String email = "";
	
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.popup_example2);
        
        Intent i = getIntent();
        name = i.getStringExtra("name");
        email = i.getStringExtra("email");
        
        final EditText eText = (EditText) findViewById(R.id.EditText01);
        // An extra that was not supplied comes back null, and the field then keeps its layout
        // default.
        if(name != null) eText.setText(name);
        final EditText eText2 = (EditText) findViewById(R.id.EditText02);
        if(email != null) eText2.setText(email);
        
        final Button button = (Button) findViewById(R.id.Button01);
        button.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v)
            {
                // The fields are read at click time, so edits made after launch are what gets
                // returned; an empty field gives an empty string, not null.
                name = eText.getText().toString();
                email = eText2.getText().toString();
                Intent resIntent = new Intent();
                
                resIntent.putExtra("newName", name);
                resIntent.putExtra("newEMail", email);
                
                setResult(RESULT_OK, resIntent);
                finish();
            }
        });       
    }

}
