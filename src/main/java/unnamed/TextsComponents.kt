package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

// The toolkit's text components: each draws its text in one style of DorretoTheme.typography;
// color, textAlign and lineHeight override the style where given.

@Composable
private fun StyledLine(
    text: AnnotatedString, style: TextStyle, modifier: Modifier, color: Color, textAlign: TextAlign?,
    lineHeight: TextUnit, maxLines: Int, overflow: TextOverflow,
) {
    // Color Unspecified keeps the style's own colour, so the neutralN styles keep theirs unless a
    // colour is passed. A null textAlign becomes Unspecified, and lineHeight replaces the style's
    // value only when given. The default Int.MAX_VALUE lines with Clip sets no line limit.
    Text(
        text = text, modifier = modifier, color = color, textAlign = textAlign ?: TextAlign.Unspecified,
        style = if (lineHeight == TextUnit.Unspecified) style else style.copy(lineHeight = lineHeight),
        maxLines = maxLines, overflow = overflow,
    )
}

/**
 * heading1Bold is 28 sp bold on 34 sp lines with no colour of its own, so it takes the surrounding
 * content colour.
 */
@Composable
fun Heading1Bold(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading1Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * heading2Bold is 22 sp bold on 28 sp lines. AppTopBar draws its title with this.
 */
@Composable
fun Heading2Bold(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading2Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * heading3Bold is 18 sp bold on 24 sp lines.
 */
@Composable
fun Heading3Bold(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading3Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * heading2Bold coloured neutral0, the same colour as the theme's background and surface.
 */
@Composable
fun Heading2Neutral0(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading2neutral0, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * heading2Bold coloured neutral900, so its colour holds even inside content of another colour.
 */
@Composable
fun Heading2Neutral900(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading2neutral900, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * heading3Bold coloured neutral900. SectionTitleText and Title use the same style.
 */
@Composable
fun Heading3Neutral900(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading3neutral900, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * body1Bold is 16 sp bold on 22 sp lines.
 */
@Composable
fun Body1Bold(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body1Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * body2 is 14 sp regular on 20 sp lines.
 */
@Composable
fun Body2(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * body2 made bold, so it follows body2's size and line height. StyledText and DorretoButton labels
 * use the same style.
 */
@Composable
fun Body2Bold(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * body2 coloured neutral0.
 */
@Composable
fun Body2Neutral0(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2neutral0, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * body2 coloured neutral500.
 */
@Composable
fun Body2Neutral500(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2neutral500, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * body2 coloured neutral900, the style DorretoTextField types in.
 */
@Composable
fun Body2Neutral900(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2neutral900, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * body3 is 12 sp regular on 16 sp lines. DorretoTextField shows its hint and error with it.
 */
@Composable
fun Body3(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body3, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * body3 coloured neutral500.
 */
@Composable
fun Body3Neutral500(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body3neutral500, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * body3 coloured neutral900.
 */
@Composable
fun Body3Neutral900(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body3neutral900, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Heading3Bold, so a change to heading3Bold changes both.
 */
@Composable
fun TitleText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading3Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Body2Neutral500.
 */
@Composable
fun SubtitleText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2neutral500, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Body2, as are DorretoText and TextBody.
 */
@Composable
fun BodyText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * caption is 11 sp on 14 sp lines, the smallest style. MenuItem draws descriptions with it.
 */
@Composable
fun CaptionText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.caption, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Body3.
 */
@Composable
fun LabelText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body3, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Heading2Bold.
 */
@Composable
fun HeadlineText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading2Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Heading3Neutral900 and Title.
 */
@Composable
fun SectionTitleText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading3neutral900, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Body2Bold.
 */
@Composable
fun EventTitleText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Body3Neutral500.
 */
@Composable
fun EventDescriptionText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body3neutral500, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Heading2Neutral0.
 */
@Composable
fun ClientNameText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading2neutral0, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Body1Bold.
 */
@Composable
fun TitleInterString(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body1Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Body2.
 */
@Composable
fun DorretoText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Body2Bold.
 */
@Composable
fun DorretoPrimaryText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Heading1Bold.
 */
@Composable
fun TextH0(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.heading1Bold, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Same style as Body2.
 */
@Composable
fun TextBody(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(AnnotatedString(text), DorretoTheme.typography.body2, modifier, color, textAlign, lineHeight, maxLines, overflow)

/**
 * Body3 for an AnnotatedString. Spans in text are drawn over body3, so a span's own size, weight
 * or colour wins over the style's.
 */
@Composable
fun Body3(
    text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip,
) = StyledLine(text, DorretoTheme.typography.body3, modifier, color, textAlign, lineHeight, maxLines, overflow)

/** A text in body 2 bold coloured by [color] (positional form). */
@Composable
fun StyledText(text: String, modifier: Modifier, color: Color) =
    StyledLine(AnnotatedString(text), DorretoTheme.typography.body2Bold, modifier, color, null, TextUnit.Unspecified, Int.MAX_VALUE, TextOverflow.Clip)

/** A block title. */
@Composable
fun Title(title: String, modifier: Modifier = Modifier) =
    StyledLine(AnnotatedString(title), DorretoTheme.typography.heading3neutral900, modifier, Color.Unspecified, null, TextUnit.Unspecified, Int.MAX_VALUE, TextOverflow.Clip)

/** The drawable [icon] then [content], in a row. */
@Composable
fun IconContentRow(
    modifier: Modifier = Modifier, @DrawableRes icon: Int, verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit,
) {
    // The icon is fixed at 20 dp with an 8 dp gap before content. Content runs in RowScope, so it
    // can use weight.
    Row(modifier = modifier, verticalAlignment = verticalAlignment, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        content()
    }
}

/**
 * Same row as IconContentRow, under another name.
 */
@Composable
fun TextWithIcon(
    modifier: Modifier = Modifier, @DrawableRes icon: Int, verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit,
) = IconContentRow(modifier, icon, verticalAlignment, content)

/**
 * Same row as IconContentRow; iconId and alignment stand for its icon and verticalAlignment.
 */
@Composable
fun IconRowText(
    modifier: Modifier = Modifier, @DrawableRes iconId: Int, alignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit,
) = IconContentRow(modifier, iconId, alignment, content)

/**
 * Plain concatenation with space on both sides of separator, so (2, 5, "", "/") gives "2/5".
 * Neither number is formatted or checked.
 */
object SeparatorJoiner {
    /** "2 / 5" for (2, 5, " ", "/"). */
    fun joinNumbers(first: Int, second: Int, space: String, separator: String): String =
        "$first$space$separator$space$second"
}
