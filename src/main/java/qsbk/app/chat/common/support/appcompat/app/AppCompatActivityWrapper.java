/*
 * Subclass of AppCompatActivity that adds no members; every behavior is inherited unchanged.
 */
package qsbk.app.chat.common.support.appcompat.app;

import androidx.appcompat.app.AppCompatActivity;

public class AppCompatActivityWrapper extends AppCompatActivity {
}
