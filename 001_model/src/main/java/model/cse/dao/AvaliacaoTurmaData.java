package model.cse.dao;

public class AvaliacaoTurmaData {
}
