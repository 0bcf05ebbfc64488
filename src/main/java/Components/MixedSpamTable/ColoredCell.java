package Components.MixedSpamTable;

import java.awt.Color;

/**
 * 
 * セルの背景、前景色をつかさどる 2次元配列モデル。
 * 
 */

public interface ColoredCell {

	/**
	 * 特定のセルの前景色を返す。
	 * 
	 * @param row
	 *            行
	 * @param column
	 *            列
	 * @return 色
	 */
	public Color getForeground(int row, int column);

	/**
	 * 
	 * 指定した列、指定した行のセルの色を設定する。
	 * 
	 * @param color
	 *            色
	 * @param row
	 *            行
	 * @param column
	 *            列
	 */
	public void setForeground(Color color, int row, int column);

	/**
	 * 
	 * 指定した列、指定した行のセルの色を設定する。
	 * 
	 * @param color
	 *            色
	 * @param row
	 *            行
	 * @param column
	 *            列
	 */
	public void setForeground(Color color, int[] row, int[] column);

	/**
	 * 特定のセルの背景色を返す。
	 * 
	 * @param row
	 *            行
	 * @param column
	 *            列
	 * @return 色
	 */
	public Color getBackground(int row, int column);

	/**
	 * 
	 * 指定した列、指定した行のセルの色を設定する。
	 * 
	 * @param color
	 *            色
	 * @param row
	 *            行
	 * @param column
	 *            列
	 */
	public void setBackground(Color color, int row, int column);

	/**
	 * 
	 * 指定した列、指定した行のセルの色を設定する。
	 * 
	 * @param color
	 *            色
	 * @param row
	 *            行
	 * @param column
	 *            列
	 */
	public void setBackground(Color color, int[] row, int[] column);

}
