package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SIGES package CSH.P_MANU_CSH (timetables), also reached through its synonym MANU_CSH: the
 * functions the back end's queries call, as H2 aliases. A timetable cell (CSH.T_CONFIGURACAO_HORARIO, by its
 * CAMPO_REFERENCIA) starts on a weekday at a minute of the day (HORA_INICIO); an occupation of a cell on a date
 * (CSH.T_OCUPACOES) lasts DURACAO_AULA minutes (else its cells' length) and holds the rooms of CSH.T_DETALHE_OCUPACAO.
 * A room is free at a time when none of its occupations on that date overlaps it. Booking a room occupies the cell
 * that starts then; the state a booking is given goes to the room requests of that occupation (WEB_CSH.T_RESERVA_SALAS).
 * The texts of a web timetable's cells are a plain stand-in: the discipline, class, lesson type, room and teacher.
 */
public class PManuCsh {

	private static final String[] DIAS_PT = {"Domingo", "Segunda-feira", "Terça-feira", "Quarta-feira", "Quinta-feira",
			"Sexta-feira", "Sábado"};

	private static final String[] DIAS_EN = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
			"Saturday"};

	/** The name of a timetable weekday (1 or 8 Sunday, 2 Monday ... 7 Saturday), in Portuguese. */
	public static String descricaoDiaSemana(Integer diaSemana) {
		return descricaoDiaSemana(diaSemana, "PT");
	}

	/** The name of a timetable weekday in the language given (EN, else Portuguese). */
	public static String descricaoDiaSemana(Integer diaSemana, String lingua) {
		if (diaSemana == null || diaSemana < 1 || diaSemana > 8)
			return null;
		return ("EN".equalsIgnoreCase(lingua) ? DIAS_EN : DIAS_PT)[(diaSemana - 1) % 7];
	}

	/** The timetable weekday of a date: 1 Sunday, 2 Monday ... 7 Saturday (the flag the callers pass is not used). */
	public static Integer diaSemana(Timestamp data, String flag) {
		if (data == null)
			return null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		return cal.get(Calendar.DAY_OF_WEEK);
	}

	/** A minute of the day as HH24:MI (510 gives 08:30). */
	public static String minToHora(Integer minutos) {
		return minutos == null ? null : String.format("%02d:%02d", minutos / 60, minutos % 60);
	}

	/** The name of a room, from CSH.T_TBSALA. */
	public static String devolveDsTbsala(Connection conn, Long sala) throws SQLException {
		return PCalc.lookup(conn, "select DS_SALA from CSH.T_TBSALA where CD_SALA = ?", sala);
	}

	/** The name of a kind of occupation (lesson type), from CSH.T_TBTIPOS_OCUPACAO. */
	public static String devolveDsTbtiposOcupacao(Connection conn, Long tipo) throws SQLException {
		return PCalc.lookup(conn, "select DS_TIPO_OCUP from CSH.T_TBTIPOS_OCUPACAO where CD_TIPO_OCUP = ?", tipo);
	}

	/**
	 * 'S' when the room is free on the date (a text: yyyy-mm-dd, or to_date('...','format') as the callers pass it) from
	 * the minute horaInicio for duracao minutes, else 'N'. The institution, school year, weekday and the three flags
	 * the callers pass do not change the answer: an occupation of the room in any timetable takes it.
	 */
	public static String salaDisponivelMarcar(Connection conn, Long instituicao, String lectivo, Integer diaSemana,
			Integer horaInicio, Long sala, Integer duracao, String data, String f1, String f2, String f3) throws SQLException {
		Timestamp dia = data(data);
		if (sala == null || horaInicio == null || duracao == null || dia == null)
			return "N";
		Object ocupacoes = PManuCse.value(conn, "select count(*) from CSH.T_DETALHE_OCUPACAO D, CSH.T_OCUPACOES O, "
				+ "CSH.T_CONFIGURACAO_HORARIO C where D.CD_SALA = ? and trunc(D.DT_OCUPACAO) = ? "
				+ "and O.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA and O.DT_OCUPACAO = D.DT_OCUPACAO "
				+ "and O.NR_OCUPACAO = D.NR_OCUPACAO and C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA and C.HORA_INICIO < ? "
				+ "and C.HORA_INICIO + coalesce(O.DURACAO_AULA, O.TOTAL_CELULAS * C.DURACAO_CELULA, C.DURACAO_CELULA) > ?",
				sala, dia, horaInicio + duracao, horaInicio);
		return ((Number) ocupacoes).intValue() == 0 ? "S" : "N";
	}

	/**
	 * 'S' when the room can take a further lesson in the cell (lessons may overlap): the room is active and the cell
	 * is open to lessons, else 'N'.
	 */
	public static String salaTemDisponibilidade(Connection conn, Long campoReferencia, Long sala) throws SQLException {
		Object res = PManuCse.value(conn, "select count(*) from CSH.T_TBSALA S, CSH.T_CONFIGURACAO_HORARIO C "
				+ "where S.CD_SALA = ? and C.CAMPO_REFERENCIA = ? and nvl(S.CD_ACTIVA, 'S') = 'S' "
				+ "and nvl(C.CELULA_DISPONIVEL, 'S') = 'S'", sala, campoReferencia);
		return res != null && ((Number) res).intValue() > 0 ? "S" : "N";
	}

	/**
	 * Books a room: a new occupation, on the date given, of the cell of the institution and school year that starts on
	 * the weekday at the minute given, lasting duracao minutes over totalCelulas cells, of the kind given, in the room.
	 * With validar 'S' a room that is not free is refused. Gives the occupation's number on that date. The staff member
	 * responsible is not kept by the stand-in.
	 */
	public static Long marcarAlocacao(Connection conn, Long instituicao, String lectivo, Integer diaSemana,
			Integer horaInicio, String data, Integer totalCelulas, Integer duracao, Long funcResp, Long sala,
			String validar, Long tipoOcupacao) throws SQLException {
		Timestamp dia = data(data);
		Object campo = PManuCse.value(conn, "select CAMPO_REFERENCIA from CSH.T_CONFIGURACAO_HORARIO where CD_INSTITUICAO = ? "
				+ "and CD_LECTIVO = ? and DIA_SEMANA = ? and HORA_INICIO = ?", instituicao, lectivo, diaSemana, horaInicio);
		if (campo == null || dia == null)
			throw new SQLException("Não há célula do horário da instituição " + instituicao + " em " + lectivo + " no dia "
					+ diaSemana + " às " + minToHora(horaInicio));
		if ("S".equals(validar) && "N".equals(salaDisponivelMarcar(conn, instituicao, lectivo, diaSemana, horaInicio, sala,
				duracao, data, null, null, null)))
			throw new SQLException("A sala " + sala + " não está disponível em " + data + " às " + minToHora(horaInicio));
		Long nr = ((Number) PManuCse.value(conn, "select nvl(max(NR_OCUPACAO), 0) + 1 from CSH.T_OCUPACOES "
				+ "where CAMPO_REFERENCIA = ? and DT_OCUPACAO = ?", campo, dia)).longValue();
		PManuCse.update(conn, "insert into CSH.T_OCUPACOES (CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO, CD_TIPO_OCUPACAO, "
				+ "TOTAL_CELULAS, AULA_MARCADA, GERACAO_AUTOMATICA, DURACAO_AULA) values (?, ?, ?, ?, ?, 'N', 'N', ?)", campo, dia,
				nr, tipoOcupacao, totalCelulas, duracao);
		PManuCse.update(conn, "insert into CSH.T_DETALHE_OCUPACAO (CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO, CD_SALA) "
				+ "values (?, ?, ?, ?)", campo, dia, nr, sala);
		return nr;
	}

	/** Unbooks an occupation: its rooms and itself are deleted (the callers' flag is not used). */
	public static void desmarcarAlocacao(Connection conn, Long campoReferencia, String data, Long nrOcupacao, String flag)
			throws SQLException {
		Timestamp dia = data(data);
		PManuCse.update(conn, "delete from CSH.T_DETALHE_OCUPACAO where CAMPO_REFERENCIA = ? and DT_OCUPACAO = ? and NR_OCUPACAO = ?",
				campoReferencia, dia, nrOcupacao);
		PManuCse.update(conn, "delete from CSH.T_OCUPACOES where CAMPO_REFERENCIA = ? and DT_OCUPACAO = ? and NR_OCUPACAO = ?",
				campoReferencia, dia, nrOcupacao);
	}

	/** Gives the room requests of an occupation (WEB_CSH.T_RESERVA_SALAS) the state (a state code) given. */
	public static void associarSituacaoAlocacao(Connection conn, Long campoReferencia, Long nrOcupacao, String situacao,
			String data) throws SQLException {
		PManuCse.update(conn, "update WEB_CSH.T_RESERVA_SALAS set CD_ESTADO = ? where CAMPO_REFERENCIA = ? and DT_OCUPACAO = ? "
				+ "and NR_OCUPACAO = ?", situacao, campoReferencia, data(data), nrOcupacao);
	}

	/**
	 * The fields of a web timetable's cells, by who reads it (D a teacher, who sees no teacher's name; else a student or
	 * the public): a plain stand-in.
	 */
	public static String devolveFormatoCelulaNet(String tipo) {
		return "D".equals(tipo) ? "DISCIPLINA;TURMA;TIPO;SALA" : "DISCIPLINA;TURMA;TIPO;SALA;DOCENTE";
	}

	/**
	 * The text of a timetable cell: the fields of the format (DISCIPLINA, TURMA, TIPO, SALA, DOCENTE, PERIODO), each
	 * read from the tables, joined by " - " (a missing one left out); the stored names, in every language.
	 */
	public static String descricaoCelula(Connection conn, Long discip, String turma, String periodo, Long docente,
			Long sala, Long tipoAula, String n1, String n2, String n3, String formato, String n4, String n5, String lectivo,
			String lingua) throws SQLException {
		List<String> campos = new ArrayList<String>();
		for (String campo : (formato == null ? devolveFormatoCelulaNet(null) : formato).split(";")) {
			String texto = "DISCIPLINA".equals(campo) ? PManuCse.devolveDsDiscip(conn, discip)
					: "TURMA".equals(campo) ? turma
					: "TIPO".equals(campo) ? devolveDsTbtiposOcupacao(conn, tipoAula)
					: "SALA".equals(campo) ? devolveDsTbsala(conn, sala)
					: "DOCENTE".equals(campo) ? PManuCsp.devolveNmFuncInt(conn, docente)
					: "PERIODO".equals(campo) ? Calc.devolveDsPeriodo(conn, periodo) : null;
			if (texto != null)
				campos.add(texto);
		}
		StringBuilder res = new StringBuilder();
		for (String texto : campos)
			res.append(res.length() > 0 ? " - " : "").append(texto);
		return res.toString();
	}

	private static final Pattern TO_DATE = Pattern.compile("(?i)^\\s*to_date\\s*\\(\\s*'([^']*)'\\s*,\\s*'([^']*)'\\s*\\)\\s*$");

	/** A date the callers pass as text: to_date('05-10-2026','DD-MM-YYYY') or yyyy-mm-dd; null for null. */
	static Timestamp data(String texto) throws SQLException {
		if (texto == null)
			return null;
		Matcher m = TO_DATE.matcher(texto);
		String valor = m.matches() ? m.group(1) : texto.trim();
		String formato = m.matches() ? m.group(2).toUpperCase().replace("YYYY", "yyyy").replace("DD", "dd") : "yyyy-MM-dd";
		try {
			SimpleDateFormat fmt = new SimpleDateFormat(formato);
			fmt.setLenient(false);
			return new Timestamp(fmt.parse(valor).getTime());
		} catch (ParseException e) {
			throw new SQLException("Data inválida: " + texto);
		}
	}
}
