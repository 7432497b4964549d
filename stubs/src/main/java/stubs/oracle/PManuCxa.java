package stubs.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;

import org.h2.api.Trigger;

/**
 * Stand-in for the CXA.P_MANU_CXA package (also reached through its synonym MANU_CXA) of the SIGES treasury:
 * current accounts (opened here), what each item costs, what was paid on it (also through a payment plan's
 * instalments) and what is owed, what a student owes, receipts' totals and series, emoluments' names, computed from the
 * CXA tables, and emoluments added to an account. Single currency: the conversions to the reference currency keep the
 * value.
 */
public class PManuCxa {

	private static final String PAGO = "select sum(RI.VL_PAGO) from CXA.T_RECEB_ITEMS RI, CXA.T_RECEBIMENTOS R "
			+ "where R.NR_CONTA = RI.NR_CONTA and R.NR_RECEBIMENTO = RI.NR_RECEBIMENTO and R.DT_ANULACAO is null "
			+ "and RI.NR_CONTA = ? and RI.ITEM_CONTA = ?";

	/** The current account of a student in a course. */
	public static Long ccAluno(Connection conn, Long curso, Long aluno) throws SQLException {
		Object res = value(conn, "select NR_CONTA from CXA.T_CONTASCORRENTES where CC_TYPE = 'A' and CD_CURSO = ? "
				+ "and CD_ALUNO = ?", curso, aluno);
		return res == null ? null : ((Number) res).longValue();
	}

	/** What the non-cancelled receipts of the account add up to. */
	public static double calcRecebConta(Connection conn, Long conta) throws SQLException {
		return number(value(conn, "select sum(VL_RECEBIDO) from CXA.T_RECEBIMENTOS where NR_CONTA = ? "
				+ "and DT_ANULACAO is null", conta));
	}

	/** What is still owed on the non-cancelled items of the account. */
	public static double calcDividaConta(Connection conn, Long conta) throws SQLException {
		return number(value(conn, "select sum(DIVIDA) from CXA.V_VWITEMSCC where NR_CONTA = ? and CD_ANULADO = 'N' "
				+ "and DIVIDA > 0", conta));
	}

	/** Balance: received less the total of the non-cancelled items. */
	public static double calcSaldoConta(Connection conn, Long conta) throws SQLException {
		return calcRecebConta(conn, conta) - number(value(conn, "select sum(TOTAL) from CXA.V_VWITEMSCC "
				+ "where NR_CONTA = ? and CD_ANULADO = 'N'", conta));
	}

	public static Double converteMoedaRef(Double valor, Long moeda) {
		return valor;
	}

	public static Double converteMoedaRefSum(Double valor, Long moeda) {
		return valor;
	}

	/** The value written in the reference currency (T_CONFIG_CXA). */
	public static String descMoedaRef(Connection conn, Double valor) throws SQLException {
		Number moeda = (Number) value(conn, "select CD_MOEDA from CXA.T_CONFIG_CXA");
		return descMoeda(conn, valor, moeda == null ? null : moeda.longValue());
	}

	public static String descMoedaConvRef(Connection conn, Double valor, Long moeda) throws SQLException {
		return descMoedaRef(conn, converteMoedaRef(valor, moeda));
	}

	/** The value with two decimals and the currency's symbol. */
	public static String descMoeda(Connection conn, Double valor, Long moeda) throws SQLException {
		if (valor == null)
			return null;
		Object sigla = moeda == null ? null
				: value(conn, "select DS_SIGLA from CXA.T_TBMOEDAS where CD_MOEDA = ?", moeda);
		return String.format(Locale.ROOT, "%.2f", valor) + (sigla == null ? "" : " " + sigla);
	}

	/** Paid on an item by the non-cancelled receipts. */
	public static BigDecimal valorPago(Connection conn, Long conta, Long item) throws SQLException {
		Object res = value(conn, PAGO, conta, item);
		return res == null ? BigDecimal.ZERO : (BigDecimal) res;
	}

	public static BigDecimal valorPagoRef(Connection conn, Long conta, Long item) throws SQLException {
		return valorPago(conn, conta, item);
	}

	/** 'S' when the receipts cover the item's total, else 'N'. */
	public static String itemPago(Connection conn, Long conta, Long item) throws SQLException {
		Object total = value(conn, "select TOTAL from CXA.V_VWITEMSCC where NR_CONTA = ? and ITEM_CONTA = ?", conta,
				item);
		return total != null && number(valorPago(conn, conta, item)) >= number(total) ? "S" : "N";
	}

	public static String itemDivida(Connection conn, Long conta, Long item) throws SQLException {
		return "S".equals(itemPago(conn, conta, item)) ? "N" : "S";
	}

	/** Date of the last non-cancelled receipt that paid the item. */
	public static Timestamp dataExtracto(Connection conn, Long conta, Long item) throws SQLException {
		return (Timestamp) value(conn, PAGO.replace("sum(RI.VL_PAGO)", "max(R.DT_RECEBIMENTO)"), conta, item);
	}

	/** The kind of payment of a receipt. */
	public static String descTipPag(Connection conn, Long conta, Long receb) throws SQLException {
		return (String) value(conn, "select T.DS_TIPPAG from CXA.T_RECEBIMENTOS R, CXA.T_TBTIPPAG T where "
				+ "T.CD_TIPPAG = R.CD_TIPPAG and R.NR_CONTA = ? and R.NR_RECEBIMENTO = ?", conta, receb);
	}

	/** 'S' when the item was invoiced (it names the invoicing item), else 'N'. */
	public static String devolveDsItemFacturado(Long itemFacturado) {
		return itemFacturado == null ? "N" : "S";
	}

	/** The description of a fee (propina). */
	public static String devolveDsPropina(Connection conn, Long propina) throws SQLException {
		return (String) value(conn, "select DS_PROPINA from CXA.T_TBPROPINAS where CD_PROPINA = ?", propina);
	}

	/** The Multibanco entity number of a financial institution. */
	public static Long devolveEntidade(Connection conn, Long ifinanceira) throws SQLException {
		Object res = value(conn, "select NR_ENTIDADE from CXA.T_IFINANCEIRAS where ID_IFINANCEIRA = ?", ifinanceira);
		return res == null ? null : ((Number) res).longValue();
	}

	/** Oracle's TO_NUMBER, which H2 lacks: the number a text spells, null for null. */
	public static BigDecimal toNumber(String text) {
		return text == null || text.trim().length() == 0 ? null : new BigDecimal(text.trim());
	}

	static double number(Object value) {
		return value == null ? 0 : ((Number) value).doubleValue();
	}

	/** First column of the first row of query, or null. */
	static Object value(Connection conn, String query, Object... args) throws SQLException {
		PreparedStatement stat = conn.prepareStatement(query);
		try {
			for (int i = 0; i < args.length; i++)
				stat.setObject(i + 1, args[i]);
			ResultSet res = stat.executeQuery();
			return res.next() ? res.getObject(1) : null;
		} finally {
			stat.close();
		}
	}

	/**
	 * Opens a current account of the type given (A student, C candidate, E entity, F staff member) for its holder, in
	 * CXA.T_CONTASCORRENTES with state 'A', and gives its number; a student's open account is given back, not opened
	 * twice.
	 */
	public static Long inserirContaCorren(Connection conn, String tipo, Long candidato, String lectivo, Long curso,
			Long aluno, Long entidade, Long funcionario) throws SQLException {
		if (tipo == null)
			throw new SQLException("MANU_CXA.INSERIR_CONTA_CORREN: the account's type is missing");
		if ("A".equals(tipo)) {
			Long conta = ccAluno(conn, curso, aluno);
			if (conta != null)
				return conta;
		}
		Long conta = ((Number) value(conn, "select nvl(max(NR_CONTA), 0) + 1 from CXA.T_CONTASCORRENTES")).longValue();
		PManuCse.update(conn, "insert into CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_CANDIDATO, CD_LECT_CAND, CD_CURSO, "
				+ "CD_ALUNO, CD_ENTIDAD, CD_FUNC, CD_ESTADO, DT_ABERTURA, ID_INDIVIDUO) values (?, ?, ?, ?, ?, ?, ?, ?, 'A', sysdate, "
				+ "(select max(ID_INDIVIDUO) from CSE.T_ALUNOS where CD_CURSO = ? and CD_ALUNO = ?))", conta, tipo, candidato,
				lectivo, curso, aluno, entidade, funcionario, curso, aluno);
		return conta;
	}

	/**
	 * What the receipts paid on an item of a payment plan's instalment: the item's payments go to its instalments in
	 * the order they fall due, each up to its value.
	 */
	public static BigDecimal valorPagoPpagtoPrestItem(Connection conn, Long prestacao, Long conta, Long item)
			throws SQLException {
		BigDecimal valor = (BigDecimal) value(conn, "select sum(VALOR) from CXA.T_PLANO_PAGTO_ITEM where ID_PPAGTO_PREST = ? "
				+ "and NR_CONTA = ? and ITEM_CONTA = ?", prestacao, conta, item);
		if (valor == null)
			return BigDecimal.ZERO;
		BigDecimal antes = (BigDecimal) value(conn, "select sum(PI.VALOR) from CXA.T_PLANO_PAGTO_ITEM PI, "
				+ "CXA.T_PLANO_PAGTO_PREST P, CXA.T_PLANO_PAGTO_PREST ESTA where P.ID = PI.ID_PPAGTO_PREST and ESTA.ID = ? "
				+ "and PI.NR_CONTA = ? and PI.ITEM_CONTA = ? and (P.DT_VENCIMENTO < ESTA.DT_VENCIMENTO "
				+ "or P.DT_VENCIMENTO = ESTA.DT_VENCIMENTO and P.ID < ESTA.ID)", prestacao, conta, item);
		BigDecimal resto = valorPago(conn, conta, item).subtract(antes == null ? BigDecimal.ZERO : antes);
		return resto.signum() <= 0 ? BigDecimal.ZERO : resto.min(valor);
	}

	/** The designation of a document series of a financial institution: the document's type, institution and series. */
	public static String devolveSerieDoc(Long ifinanceira, Long serie, String tipo) {
		if (ifinanceira == null || serie == null)
			return null;
		return (tipo == null ? "" : tipo + " ") + ifinanceira + "/" + serie;
	}

	/** What a receipt acknowledges: the non-cancelled payments it is the receipt of (the currency flag changes nothing). */
	public static BigDecimal devolveTotalRecibo(Connection conn, Long ifinanceira, Long serie, Long recibo, String ref)
			throws SQLException {
		BigDecimal res = (BigDecimal) value(conn, "select sum(VL_RECEBIDO) from CXA.T_RECEBIMENTOS where ID_IFINANCEIRA = ? "
				+ "and ID_SERIE = ? and NR_RECIBO = ? and DT_ANULACAO is null", ifinanceira, serie, recibo);
		return res == null ? BigDecimal.ZERO : res;
	}

	/** The description of an emolument, from CXA.T_TBEMOLUMENTOS. */
	public static String devolveDsEmolume(Connection conn, Long emolumento) throws SQLException {
		return PCalc.lookup(conn, "select DS_EMOLUMENTO from CXA.T_TBEMOLUMENTOS where CD_EMOLUMENTO = ?", emolumento);
	}

	/**
	 * 'S' when the student of a course owes, on the non-cancelled items of the student's account already due, more than
	 * the value given (null 0); only the items of the school year lectivo (null or X: every year) and of the kind tipo (P
	 * fees, E emoluments, M fines; T or null: every kind) count. Else 'N', as for a student without an account. The two
	 * flags that follow the kind are not used by the stand-in.
	 */
	public static String validaDividaAluno(Connection conn, Long curso, Long aluno, String lectivo, String tipo,
			String flag1, String flag2, BigDecimal valor) throws SQLException {
		Long conta = ccAluno(conn, curso, aluno);
		if (conta == null)
			return "N";
		boolean todosAnos = lectivo == null || "X".equals(lectivo);
		boolean todosTipos = tipo == null || "T".equals(tipo);
		Object divida = value(conn, "select sum(DIVIDA) from CXA.V_VWITEMSCC where NR_CONTA = ? and CD_ANULADO = 'N' "
				+ "and DIVIDA > 0 and DT_VENCIMENTO < trunc(sysdate) and (? = 1 or CD_LECT_ALU = ?) and (? = 1 or CD_TIPO_ITEM = ?)",
				conta, todosAnos ? 1 : 0, lectivo, todosTipos ? 1 : 0, tipo);
		return number(divida) > (valor == null ? 0 : valor.doubleValue()) ? "S" : "N";
	}

	/**
	 * Adds an emolument to a current account and gives the new item's number: an item of kind E whose product is the
	 * emolument and whose text its name, of the price table, school year and quantity given, due today, in the reference
	 * currency; its value is 0 until the caller sets it.
	 */
	public static Long insereEmolConta(Connection conn, Long conta, Long preco, Long emolumento, String lectivo,
			Long quantidade) throws SQLException {
		Long item = ((Number) value(conn, "select nvl(max(ITEM_CONTA), 0) + 1 from CXA.T_ITEMSCC where NR_CONTA = ?",
				conta)).longValue();
		PManuCse.update(conn, "insert into CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, DT_VENCIMENTO, VL_MONTANTE, VL_TOTAL, "
				+ "DS_ITEM, CD_ANULADO, NR_QUANTIDADE, CD_TIPO_ITEM, CD_PRODUTO, CD_LECT_ALU, CD_PRECO, CD_MOEDA) values (?, ?, "
				+ "trunc(sysdate), 0, 0, ?, 'N', ?, 'E', ?, ?, ?, (select max(CD_MOEDA) from CXA.T_CONFIG_CXA))", conta,
				item, devolveDsEmolume(conn, emolumento), quantidade, emolumento, lectivo, preco);
		return item;
	}

	/**
	 * Plain stand-in for the SIGES trigger that keeps an item's total: when an item's amount (VL_MONTANTE) is set, its
	 * total (VL_TOTAL) is set to it; no percentages are applied.
	 */
	public static class TotalItem implements Trigger {

		private int montante, total;

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type)
				throws SQLException {
			ResultSet columns = conn.getMetaData().getColumns(null, schema, table, null);
			for (int i = 0; columns.next(); i++)
				if (columns.getString("COLUMN_NAME").equals("VL_MONTANTE"))
					montante = i;
				else if (columns.getString("COLUMN_NAME").equals("VL_TOTAL"))
					total = i;
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) {
			if (newRow[montante] != null && !newRow[montante].equals(oldRow[montante]))
				newRow[total] = newRow[montante];
		}
	}

	/** The abbreviated name of a bank branch, from CXA.T_TBBALCAO. */
	public static String devolveDsAbrvBalcao(Connection conn, Long cdBalcao) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_ABRV_BALCAO FROM CXA.T_TBBALCAO WHERE CD_BALCAO = ?", cdBalcao);
	}
}
