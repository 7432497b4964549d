/*
 * One test follows a room booking from start to end. A building, a room, a timetable period and an
 * occupation on 2026-10-05 are inserted through CshRows.exec. Then the room is searched by name,
 * the period is read, and the occupation is found by key and by ROWID. A booking is made and found
 * again, and availability is checked against timetable cells added later. A new allocation is
 * made, and finally a teacher's lesson is looked up. Each step reads rows written by the steps
 * before it.
 */
package model.csh.dao;

import static model.csh.dao.CshRows.exec;
import static model.csh.dao.CshRows.order;
import static model.csh.dao.CshRows.value;
import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;

/** The job: rooms, timetable periods, a room booking made then found. */
public class CshJobTest {

	@Test
	public void salaPeriodoEReservaFeitaEEncontrada() throws Exception {
		exec("INSERT INTO CSP.T_TBEDIFICIO VALUES (951, 'Edifício Norte')",
				"INSERT INTO CSH.T_TBSALA (CD_SALA, DS_SALA, CD_EDIFICIO, NR_LOTACAO, CD_ACTIVA) VALUES (9501, 'Anfiteatro CSH', 951, 120, 'S')",
				"INSERT INTO CSH.T_TBPERIODO_HORARIO VALUES (9501, '1.º semestre', DATE '2026-09-14', DATE '2027-01-31', 'S')",
				"INSERT INTO CSH.T_PERIODO_HORARIO VALUES (9501, '202627', 9501)",
				"INSERT INTO CSH.T_OCUPACOES (CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO, DURACAO_AULA) VALUES (950001, DATE '2026-10-05', 1, 90)",
				"INSERT INTO CSH.T_DETALHE_OCUPACAO VALUES (950001, DATE '2026-10-05', 1, 9501)");

		// The name search matches regardless of case: lower-case text finds "Anfiteatro CSH", and
		// the count below uses upper case.
		SalaData sala = SalaOracleHome.getHome().findSalas("anfiteatro csh", order("CdSala", "ASC")).get(0);
		assertEquals("Edifício Norte", sala.getDsEdificio());
		assertEquals(Integer.valueOf(120), sala.getNrLotacao());
		assertEquals(1, SalaOracleHome.getHome().countSalas("ANFITEATRO CSH"));
		PeriodoHorarioData periodo = PeriodoHorarioOracleHome.getHome().findAllByInstituicaoAno(9501, "202627").get(0);
		// Dates come back as dd-MM-yyyy text.
		assertEquals("14-09-2026", periodo.getDtInicio());
		assertEquals("1.º semestre", periodo.getDescricao());

		// A midnight timestamp, matching the DATE '2026-10-05' stored for the occupation.
		Timestamp dia = Timestamp.valueOf("2026-10-05 00:00:00");
		assertEquals(Integer.valueOf(90), OcupacoesOracleHome.getHome().findById(950001L, dia, 1).getDuracao());
		// The ROWID is read as text through CshRows.value and passed back to findByRowId.
		String rowId = value("SELECT ROWID FROM CSH.T_OCUPACOES WHERE CAMPO_REFERENCIA = 950001 AND NR_OCUPACAO = 1");
		assertEquals(Integer.valueOf(90), OcupacoesOracleHome.getHome().findByRowId(rowId).getDuracao());
		// The booking points at occupation 950001 on that day.
		ReservaSalaOracleHome.getHome().insertReservaSala(9501, 1, "Defesa de tese", 950001L, dia, 1L, 9501, 90);
		List<ReservaSalaData> reservas = ReservaSalaOracleHome.getHome().findAllReservaSala(null, null, null, null, null,
				9501, 9501, 9501, order("NrPedido", "ASC"));
		assertEquals(1, reservas.size());
		ReservaSalaData reserva = ReservaSalaOracleHome.getHome().findReservaSala(reservas.get(0).getNrPedido());
		assertEquals("Defesa de tese", reserva.getObservacoes());
		assertEquals(dia, reserva.getDtOcupacao());
		assertEquals("Anfiteatro CSH",
				SalaOracleHome.getHome().findSalaOcupada(reserva.getCampoReferencia(), dia, 1).getDsSala());

		// the occupation fills the Monday 09:00 cell for 90 minutes: the room is taken at 10:00, free at 10:30
		exec("INSERT INTO CSH.T_CONFIGURACAO_HORARIO (CD_INSTITUICAO, CD_LECTIVO, DIA_SEMANA, HORA_INICIO, CAMPO_REFERENCIA, "
				+ "DURACAO_CELULA) VALUES (9501, '202627', 2, 540, 950001, 60), (9501, '202627', 2, 630, 950002, 30)");
		// Asking at minute 600 for 30 minutes, room 9501 is not among the free rooms. The
		// 90-minute occupation starting at 540 runs until 630.
		assertEquals(0, SalaOracleHome.getHome().findSalasDisponiveis(9501, "202627", 600, dia, 30, order("CdSala", "ASC"))
				.stream().filter(s -> Integer.valueOf(9501).equals(s.getCdSala())).count());
		// The allocation at the 630 cell (reference 950002) returns the occupation number, which
		// is then used to find the room it took.
		Long nr = OcupacoesOracleHome.getHome().marcarAlocacao(9501, "202627", 2, 630, dia, 1, 30, 1, 9501, 1);
		assertEquals("Anfiteatro CSH", SalaOracleHome.getHome().findSalaOcupada(950002L, dia, nr.intValue()).getDsSala());

		// the teacher's lesson in that cell, the discipline's name in English falling back to its own (outer join)
		exec("INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP, CD_PUBLICO) VALUES (9501, 'Geometria', 'S')",
				"INSERT INTO CSH.T_HORARIO_REFERENCIA VALUES (950001, 1, 90, 2, NULL, 9501)",
				"INSERT INTO CSH.T_DETALHE_HORARIO_REF VALUES (950001, 1, 1, '202627', 'S1', 9501, 'T1', 9501, 9501)");
		DetalheHorarioRefData aula = DetalheHorarioRefOracleHome.getHome().findByDocente(9501, "202627", 9501, "9501", "EN", null, null).get(0);
		// 540 is the start minute of the Monday cell that reference 950001 has.
		assertEquals("Geometria 540 Anfiteatro CSH", aula.getDsDiscip() + " " + aula.getHoraInicio() + " " + aula.getDescSala());
	}
}
