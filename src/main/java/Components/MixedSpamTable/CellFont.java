package Components.MixedSpamTable;

import java.awt.Font;

/**
 * 
 * セルフォントの二次元配列モデル。
 * 
 */

public interface CellFont {

	/**
	 * 特定のセルのフォントを返す。
	 * 
	 * @param row
	 *            行
	 * @param column
	 *            列
	 * @return フォントオブジェクト
	 */
	public Font getFont(int row, int column);

	/**
	 * 
	 * 指定した列、指定した行のセルのフォントを設定する。
	 * 
	 * @param font
	 *            フォント
	 * @param row
	 *            行
	 * @param column
	 *            列
	 */
	public void setFont(Font font, int row, int column);

	/**
	 * 
	 * 指定した列、指定した行のセルのフォントを設定する。
	 * 
	 * @param font
	 *            フォント
	 * @param row
	 *            行
	 * @param column
	 *            列
	 */
	public void setFont(Font font, int[] row, int[] column);

}
