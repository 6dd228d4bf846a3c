package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

/** A plain text in the toolkit's body 3 style. */
@Composable
fun text(modifier: Modifier = Modifier, text: String) = Text(text, modifier, style = DorretoTheme.typography.body3)
