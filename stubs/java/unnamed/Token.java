// Stands in for Compose text's SpanStyle (renamed): a text style that TextLinkStyles holds four of and a surface composable takes.
package unnamed;

public interface Token {
}
