/*
 * Seeds a test SIGES database with a building, two rooms, a timetable period and weekday settings
 * for 2026-27, plus one occupancy detail. The example then uses the CSH homes to list rooms,
 * periods and weekdays. Next it makes a room booking and answers it. The booking is for reference
 * 1001 on 2026-10-05, the same key as the seeded T_DETALHE_OCUPACAO row for room 102. That shared
 * key is why findSalaOcupada can return a room for the booking's reference and date. The final
 * calls change the booking and read it back, then count the bookings that match.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;
import java.sql.Timestamp;

import model.SigesNetDataUtil;
import model.csh.dao.ConfiguracaoHorarioData;
import model.csh.dao.ConfiguracaoHorarioOracleHome;
import model.csh.dao.PeriodoHorarioData;
import model.csh.dao.PeriodoHorarioOracleHome;
import model.csh.dao.ReservaSalaData;
import model.csh.dao.ReservaSalaOracleHome;
import model.csh.dao.SalaData;
import model.csh.dao.SalaOracleHome;

import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/** Timetables and room bookings: a room, a timetable, a booking made then found and answered. */
public class RoomBookingExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		stat.execute("INSERT INTO CSP.T_TBEDIFICIO VALUES (1, 'Edifício Central')");
		// The two rooms differ in capacity (40 and 25), and both are active.
		stat.execute("INSERT INTO CSH.T_TBSALA (CD_SALA, DS_SALA, CD_EDIFICIO, NR_LOTACAO, CD_ACTIVA) VALUES (101, 'Sala 1.01', 1, 40, 'S'),"
				+ " (102, 'Sala 1.02', 1, 25, 'S')");
		stat.execute("INSERT INTO CSH.T_TBPERIODO_HORARIO VALUES (1, '1.º semestre', DATE '2026-09-14', DATE '2027-01-31', 'S')");
		stat.execute("INSERT INTO CSH.T_PERIODO_HORARIO VALUES (1, '202627', 1)");
		// Two weekday rows (2 and 3) for institution 1 and year 202627. Their fifth values, 1001
		// and 1002, are references like the one on the occupancy row below.
		stat.execute("INSERT INTO CSH.T_CONFIGURACAO_HORARIO VALUES (1, '202627', 2, 540, 1001, 60, 'S', null), (1, '202627', 3, 540, 1002, 60, 'S', null)");
		// Reference 1001 occupies room 102 on 2026-10-05. The booking below uses the same
		// reference and day.
		stat.execute("INSERT INTO CSH.T_DETALHE_OCUPACAO VALUES (1001, DATE '2026-10-05', 1, 102)");
		stat.close();
		conn.close();

		// The order clause is built before the query and sorts by CdSala ascending.
		OrderByClause porSala = new OracleOrderByClause(1);
		porSala.addProperty("CdSala", "ASC");
		for (SalaData s : SalaOracleHome.getHome().findSalas("sala 1", porSala))
			System.out.println("Sala " + s.getCdSala() + " " + s.getDsSala() + " (" + s.getDsEdificio() + "), " + s.getNrLotacao() + " lugares");
		for (PeriodoHorarioData p : PeriodoHorarioOracleHome.getHome().findAllByInstituicaoAno(1, "202627"))
			System.out.println("Período " + p.getIdPeriodo() + " " + p.getDescricao() + ": " + p.getDtInicio() + " a " + p.getDtFim());
		for (ConfiguracaoHorarioData d : ConfiguracaoHorarioOracleHome.getHome().findDiasSemana(1, "202627", "PT"))
			System.out.println("Dia " + d.getDiaSemana() + ": " + d.getDescDiaSemana());

		// Midnight of the occupancy date, so it matches the DATE seeded above.
		Timestamp dia = Timestamp.valueOf("2026-10-05 00:00:00");
		ReservaSalaOracleHome reservas = ReservaSalaOracleHome.getHome();
		// The arguments include 7, 1, an observation text, reference 1001, the day, 1, room 102
		// and 60.
		reservas.insertReservaSala(7, 1, "Reunião de curso", 1001L, dia, 1L, 102, 60);
		OrderByClause porPedido = new OracleOrderByClause(1);
		porPedido.addProperty("NrPedido", "ASC");
		// The booking is found with filter value 7 and sorted by request number. get(0) throws if
		// the list is empty.
		ReservaSalaData r = reservas.findAllReservaSala(1, null, null, 7, porPedido).get(0);
		System.out.println("Reserva " + r.getNrPedido() + " da sala " + r.getCdSala() + " em " + r.getDtOcupacao() + ": "
				+ r.getObservacoes() + ", estado " + r.getCdEstado());
		// The booking's reference field and the same day are used to look up the occupied room.
		System.out.println("Sala ocupada: " + SalaOracleHome.getHome().findSalaOcupada(r.getCampoReferencia(), dia, 1).getDsSala());
		// The response sets 2, 9 and the text "Aceite", and the booking is read again by its
		// number so the printout shows the stored values.
		reservas.updateReservaSala(r.getNrPedido(), 2, 9, "Aceite");
		r = reservas.findReservaSala(r.getNrPedido());
		System.out.println("Reserva " + r.getNrPedido() + ": estado " + r.getCdEstado() + ", " + r.getDsResposta()
				+ " (funcionário " + r.getCdFuncVald() + ")");
		// The count uses the same 1, null, null, 7 filter as the earlier findAllReservaSala call.
		System.out.println("Reservas pendentes: " + reservas.countAllReservaSala(1, null, null, 7));
	}
}
